/*
 * On each selection change, sets the text colour and, once a selected size is set, the text size;
 * views in the tab other than TextViews are left alone. Both setters return this so the calls can
 * be chained.
 */
package com.lanrotix.jojo_business.view.tab.indicator.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrotix.jojo_business.view.tab.indicator.Indicator;

/**
 * Colours (and sizes, in sp) the tab text: the tab itself when it is a TextView, otherwise each
 * TextView in it that has text.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int selectColor, unSelectColor;
    /**
     * Both sizes stay 0 until setSize is called; while selectSize is 0, each TextView keeps its
     * own size.
     */
    private float selectSize, unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    @Override
    public void onTransition(View tabView, int position, boolean selected) {
        if (tabView instanceof TextView) {
            style((TextView) tabView, selected);
        } else if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only direct children are checked: nested TextViews and empty ones are not
                // styled.
                if (child instanceof TextView && ((TextView) child).length() > 0) {
                    style((TextView) child, selected);
                }
            }
        }
    }

    private void style(TextView textView, boolean selected) {
        textView.setTextColor(selected ? selectColor : unSelectColor);
        if (selectSize > 0) {
            // setTextSize(float) takes sp, so the sizes scale with the user's font setting.
            textView.setTextSize(selected ? selectSize : unSelectSize);
        }
    }
}
