// Stand-in for ShapeTextView (com.allen.library): a TextView with a solid, rounded background from XML.
package com.allen.library.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allen.library.R;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyShape(this, attrs);
    }

    /** Gives the view a GradientDrawable background from app:shapeSolidColor and app:shapeCornersRadius, when given. */
    static void applyShape(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        // Only solid colour and corner radius are read; the library's stroke and gradient
        // attributes are ignored here.
        if (a.hasValue(R.styleable.ShapeView_shapeSolidColor) || a.hasValue(R.styleable.ShapeView_shapeCornersRadius)) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(a.getColor(R.styleable.ShapeView_shapeSolidColor, Color.TRANSPARENT));
            shape.setCornerRadius(a.getDimension(R.styleable.ShapeView_shapeCornersRadius, 0f));
            view.setBackground(shape);
        }
        a.recycle();
    }
}
