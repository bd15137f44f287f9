package com.lanrotix.jojo_business.view.tab.indicator.slidebar;

import android.graphics.Canvas;

/**
 * The bar an indicator draws under (or over) its selected tab.
 */
public interface ScrollBar {

    enum Gravity {
        TOP, BOTTOM
    }

    /** Draws the bar inside the given tab bounds. */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
