// Stand-in for ShapeLinearLayout (com.allen.library): a LinearLayout with a solid, rounded background from XML.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and gradient attributes are ignored here.
        ShapeTextView.applyShape(this, attrs);
    }
}
