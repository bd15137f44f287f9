package com.lanrotix.jojo_business.view.tab.indicator.transition;

import android.view.View;

/**
 * For icon tabs (tab_main: tvImage with a selector drawable, tvText): marks the tab and its
 * children selected, so the selector drawables switch, and colours the text.
 */
public class OnTransitionImageViewListener extends OnTransitionTextListener {

    @Override
    public void onTransition(View tabView, int position, boolean selected) {
        // setSelected on a ViewGroup also selects its children, which switches their selector
        // drawables.
        tabView.setSelected(selected);
        super.onTransition(tabView, position, selected);
    }
}
