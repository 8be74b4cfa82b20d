// Stand-in for the maker's com.elrero.common NativeAdContainer: the place of a native ad; it shows nothing.
package com.elrero.common.module.admob.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
