/*
 * Builds a bottom-anchored menu sheet entirely in code, without a layout resource. Builder keeps
 * each label and its click listener in two parallel lists, always appended together so the same
 * index pairs them. create() turns each pair into a row, appends a cancel row and pins the window
 * to the bottom at full width. A menu row runs only the listener passed to addMenu, so closing the
 * sheet is left to that listener.
 */
package com.lanrotix.jojo_business.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu sheet at the bottom of the screen: one row per menu, then "取消". A menu row calls its
 * listener (which dismisses the dialog); "取消" dismisses it.
 */
public class BottomMenuDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create().
     */
    private BottomMenuDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> names = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Accepts duplicate names; each call adds one more row, in call order.
         */
        public Builder addMenu(String name, View.OnClickListener listener) {
            names.add(name);
            listeners.add(listener);
            return this;
        }

        public BottomMenuDialog create() {
            BottomMenuDialog dialog = new BottomMenuDialog(context);
            // Has to come before setContentView, since Android rejects window feature requests
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFF2F2F2);
            for (int i = 0; i < names.size(); i++) {
                root.addView(row(names.get(i), listeners.get(i), 1));
            }
            // The menu rows are 1 px apart, so the root's grey shows through as thin dividers. The
            // cancel row gets a wider gap of 6 dp, which is 12 px at density 2.0 after the int
            // cast truncates.
            root.addView(row("取消", v -> dialog.dismiss(), (int) (6 * context.getResources().getDisplayMetrics().density)));
            dialog.setContentView(root);

            Window window = dialog.getWindow();
            // Replaces the theme's dialog background, so only the rows and the grey root are
            // painted.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Set after setContentView; MATCH_PARENT width makes the sheet span the screen instead
            // of the theme's dialog width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /** A white full-width row, separated from the one above by topMargin px. */
        private TextView row(String name, View.OnClickListener listener, int topMargin) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(0xFF333333);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(Color.WHITE);
            tv.setOnClickListener(listener);
            // The height is 50 dp converted to px, so 100 px at density 2.0.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (50 * context.getResources().getDisplayMetrics().density));
            lp.topMargin = topMargin;
            tv.setLayoutParams(lp);
            return tv;
        }
    }
}
