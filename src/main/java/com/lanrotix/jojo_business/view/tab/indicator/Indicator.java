package com.lanrotix.jojo_business.view.tab.indicator;

import android.view.View;

/**
 * Tab indicator callbacks.
 */
public interface Indicator {

    /** Styles a tab view as selected or unselected. */
    interface OnTransitionListener {
        /**
         * This is called for every tab on each selection change, not only for the tabs that
         * changed.
         */
        void onTransition(View tabView, int position, boolean selected);
    }
}
