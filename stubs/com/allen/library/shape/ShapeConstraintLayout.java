// Stand-in for ShapeConstraintLayout (com.allen.library): a ConstraintLayout with a solid, rounded background from XML.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and gradient attributes are ignored here.
        ShapeTextView.applyShape(this, attrs);
    }
}
