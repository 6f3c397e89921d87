package com.garrevan.iptv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that only clears focus while it is attached to a parent.
 */
public class FocusFixLinearLayout extends LinearLayout {

    public FocusFixLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clearFocus() {
        // Clearing focus is skipped while detached. Once attached to a parent, it works as usual.
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
