package com.lanrotix.jojo_business.adapter.viewholder;

import android.content.Context;
import android.view.View;

/**
 * One page of a banner: createView makes the page view, UpdateUI binds the data of a position.
 */
public interface Holder<T> {

    View createView(Context context);

    /**
     * Binds one position's data into the view made by createView.
     */
    void UpdateUI(Context context, int position, T data);
}
