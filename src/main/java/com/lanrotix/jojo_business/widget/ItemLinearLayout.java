/*
 * Reads android:text from its XML attributes as the title, then builds two TextViews in code: a
 * weighted title that fills the free width and a wrap-content value at the right end. Callers
 * change only the value text, in either the normal or the hint colour.
 */
package com.lanrotix.jojo_business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: the title (android:text in XML) on the left, a value text on the right.
 */
public class ItemLinearLayout extends LinearLayout {

    private static final int TITLE_COLOR = 0xFF333333;
    private static final int RIGHT_COLOR = 0xFF666666;
    private static final int HINT_COLOR = 0xFF999999;

    private final TextView tvRight;

    public ItemLinearLayout(Context context) {
        this(context, null);
    }

    public ItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only android:text is read; if the attribute is missing, the title is null and shows as
        // empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        // The TypedArray must be recycled once the title has been read from it.
        a.recycle();

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(TITLE_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the title take the space the value leaves, which pushes the
        // value to the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setTextColor(RIGHT_COLOR);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightText(String text) {
        // The colour is reset each time because setHintRightText may have changed it.
        tvRight.setTextColor(RIGHT_COLOR);
        tvRight.setText(text);
    }

    /** Right text in the lighter hint colour. */
    public void setHintRightText(String text) {
        tvRight.setTextColor(HINT_COLOR);
        tvRight.setText(text);
    }
}
