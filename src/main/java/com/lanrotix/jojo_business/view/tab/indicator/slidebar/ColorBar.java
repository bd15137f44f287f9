/*
 * Places its drawable as a strip of fixed height, centred horizontally, at the top or bottom of
 * the tab bounds the indicator passes in, then draws it.
 */
package com.lanrotix.jojo_business.view.tab.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A drawable bar of fixed height, centred on the tab; its width is the tab width unless set.
 */
public class ColorBar implements ScrollBar {

    private final Drawable drawable;
    private final int height;
    private final Gravity gravity;
    /**
     * A value of 0 or less means the bar takes the full tab width.
     */
    private int width;

    public ColorBar(Context context, Drawable drawable, int height, Gravity gravity) {
        this.drawable = drawable;
        this.height = height;
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        int w = width > 0 ? width : right - left;
        // Centres the bar: a tab at 100–200 with width 40 gives x = 100 + (100 − 40) / 2 = 130, so
        // the bar spans 130–170.
        int x = left + (right - left - w) / 2;
        int y = gravity == Gravity.TOP ? top : bottom - height;
        drawable.setBounds(x, y, x + w, y + height);
        drawable.draw(canvas);
    }
}
