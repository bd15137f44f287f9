package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Replacement for Android-PickerView 4.x's TimePickerView: a dialog (built in code) with one wheel
 * per enabled field (year, month, day, hour, minute, second), kept within the range and starting
 * at the given date; "确定" hands the chosen Date to the listener.
 */
public class TimePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    /** Lowest and highest value of each field (the year is bounded by the range only). */
    private static final int[] LOW = {0, 1, 1, 0, 0, 0};
    private static final int[] HIGH = {0, 12, 31, 23, 59, 59};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final int[] start;
    private final int[] end;
    /** The picked fields; the month is 1-based. */
    private final int[] values;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        start = fields(startDate);
        end = fields(endDate);
        values = fields(date);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    public void show() {
        // Shows a plain Dialog; the library by default attaches its view to the bottom of the
        // activity's decor view.
        Dialog dialog = new Dialog(context);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            final int field = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            if (i > 0) {
                picker.setFormatter(v -> String.format(Locale.getDefault(), "%02d", v));
            }
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                values[field] = newValue;
                refresh();
            });
            pickers[i] = picker;
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setGravity(Gravity.CENTER);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(picker);
            column.addView(label);
            wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            dialog.dismiss();
            // show() was given no view, so none is handed on.
            listener.onTimeSelect(chosen.getTime(), null);
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Keeps every field within the range given the fields above it, and updates the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? start[i] : LOW[i];
            int hi = atEnd ? end[i] : i == 2 ? daysInMonth() : HIGH[i];
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            NumberPicker picker = pickers[i];
            if (picker != null) {
                // Min and max are set in the order that never leaves min above max.
                if (lo > picker.getMaxValue()) {
                    picker.setMaxValue(hi);
                    picker.setMinValue(lo);
                } else {
                    picker.setMinValue(lo);
                    picker.setMaxValue(hi);
                }
                picker.setValue(values[i]);
            }
            atStart &= values[i] == start[i];
            atEnd &= values[i] == end[i];
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
