package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Replacement for Android-PickerView 4.x's OnTimeSelectListener: gets the date the user confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
