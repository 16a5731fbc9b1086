// Stand-in for ShapeFrameLayout (com.allen.library): a FrameLayout with a solid, rounded background from XML.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeFrameLayout extends FrameLayout {
    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and gradient attributes are ignored here.
        ShapeTextView.applyShape(this, attrs);
    }
}
