// Stand-in for the maker's com.elrero.common BounceNestedScrollView: a NestedScrollView (without the bounce).
package com.elrero.common.widget.view.bounce;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class BounceNestedScrollView extends NestedScrollView {

    public BounceNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
