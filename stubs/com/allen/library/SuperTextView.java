// Stand-in for SuperTextView (com.allen.library): a row with a left text, a right text and a centred top/bottom pair.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private final TextView leftView, rightView, centerTopView, centerBottomView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int margin = (int) (15 * getResources().getDisplayMetrics().density);
        leftView = new TextView(context);
        rightView = new TextView(context);
        centerTopView = new TextView(context);
        centerBottomView = new TextView(context);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        center.addView(centerTopView);
        center.addView(centerBottomView);

        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(ALIGN_PARENT_START);
        left.addRule(CENTER_VERTICAL);
        left.setMarginStart(margin);
        addView(leftView, left);
        LayoutParams middle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        middle.addRule(CENTER_IN_PARENT);
        addView(center, middle);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_END);
        right.addRule(CENTER_VERTICAL);
        right.setMarginEnd(margin);
        addView(rightView, right);

        // Only the four text attributes are read; SuperTextView's colour, size and icon attributes
        // are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        setText(leftView, a.getString(R.styleable.SuperTextView_sLeftText));
        setText(rightView, a.getString(R.styleable.SuperTextView_sRightText));
        setText(centerTopView, a.getString(R.styleable.SuperTextView_sCenterTopText));
        setText(centerBottomView, a.getString(R.styleable.SuperTextView_sCenterBottomText));
        a.recycle();
    }

    /** A text view without text takes no room. */
    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightString(CharSequence text) { setText(rightView, text); }

    public void setCenterBottomString(CharSequence text) { setText(centerBottomView, text); }

    public void setCenterTopTextIsBold(boolean bold) { centerTopView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); }

    public void setCenterBottomTextIsBold(boolean bold) { centerBottomView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT); }
}
