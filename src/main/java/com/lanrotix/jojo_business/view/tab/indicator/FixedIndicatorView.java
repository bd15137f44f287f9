/*
 * Lays the tabs out in one row with weight 1 each and reports clicks by tab position. After each
 * change of the selected item or the listener, it restyles every tab through the transition
 * listener. dispatchDraw draws the children first and then the bar over them. The bar's bounds are
 * interpolated between the tab at the integer part of scrollPosition and the next tab, using the
 * fractional part. IndicatorViewPager drives both setCurrentItem and setScrollPosition.
 */
package com.lanrotix.jojo_business.view.tab.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrotix.jojo_business.view.tab.indicator.slidebar.ScrollBar;

/**
 * A row of equally wide tabs (filled by IndicatorViewPager). The selected tab is styled by the
 * OnTransitionListener and has the ScrollBar drawn under it; the bar follows page swipes.
 */
public class FixedIndicatorView extends LinearLayout {

    /** Told when a tab is clicked. */
    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private Indicator.OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private OnTabClickListener tabClickListener;
    private int currentItem;
    /** Page position plus swipe offset, where the bar is drawn. */
    private float scrollPosition;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setOnTransitionListener(Indicator.OnTransitionListener listener) {
        transitionListener = listener;
        updateTabs();
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /** Appends a tab taking an equal share of the width. */
    void addTab(View tab) {
        // The position is captured when the tab is added, so tabs must be added in page order.
        // After removeAllViews, re-adding starts again at 0.
        final int position = getChildCount();
        tab.setOnClickListener(v -> {
            if (tabClickListener != null) tabClickListener.onTabClick(position);
        });
        // A width of 0 with weight 1 gives every tab an equal share of the row.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateTabs();
    }

    void setCurrentItem(int position) {
        currentItem = position;
        // Snaps the bar onto the selected tab and drops any leftover swipe offset.
        scrollPosition = position;
        updateTabs();
        invalidate();
    }

    void setScrollPosition(float position) {
        scrollPosition = position;
        invalidate();
    }

    private void updateTabs() {
        if (transitionListener == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            transitionListener.onTransition(getChildAt(i), i, i == currentItem);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (scrollBar == null || count == 0) return;
        // The clamp keeps the index valid when scrollPosition reaches the last tab. In that case
        // from and to are the same tab, so the bar stays on it.
        int index = Math.min((int) scrollPosition, count - 1);
        float offset = scrollPosition - index;
        View from = getChildAt(index);
        View to = getChildAt(Math.min(index + 1, count - 1));
        // Linear interpolation: with tabs at 0–100 and 100–200 and scrollPosition 0.25, left = 0 +
        // 100 × 0.25 = 25 and right = 100 + 100 × 0.25 = 125.
        int left = (int) (from.getLeft() + (to.getLeft() - from.getLeft()) * offset);
        int right = (int) (from.getRight() + (to.getRight() - from.getRight()) * offset);
        // The bar gets the full view height and picks its own vertical place within it.
        scrollBar.draw(canvas, left, 0, right, getHeight());
    }
}
