// Stand-in for the SegmentedButton library's SegmentedButton (com.addisonelliott.segmentedbutton): one button of
// a SegmentedButtonGroup, showing its android:text, shaded while selected.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0x33808080 : Color.TRANSPARENT);
    }
}
