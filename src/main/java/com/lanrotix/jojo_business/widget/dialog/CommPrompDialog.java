/*
 * Builds a prompt dialog in code from the values collected by Builder. The values are only read
 * when create() runs. The title row is always added, and the message row only when the message is
 * non-empty. The divider and the button row are added only if at least one button label was set.
 * Clicking a button only forwards to the listener given for it; nothing in the click handler
 * closes the dialog, and with a null listener a click does nothing.
 */
package com.lanrotix.jojo_business.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompt dialog: title, optional message and up to two buttons (only those given a text).
 * A button calls its listener with (dialog, BUTTON_POSITIVE / BUTTON_NEGATIVE); the listener
 * dismisses the dialog.
 */
public class CommPrompDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create().
     */
    private CommPrompDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Null until set. A null positive or negative text means that button is left out.
         */
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A later call replaces the earlier text and listener; there is only one positive slot.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CommPrompDialog create() {
            CommPrompDialog dialog = new CommPrompDialog(context);
            // Must precede setContentView, which comes at the end of create().
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;
            // Shared padding in px; 40 px at density 2.0.
            int pad = (int) (20 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            root.setBackground(bg);

            TextView tvTitle = text(title, 16, 0xFF333333);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            // With no message the title takes full bottom padding. Otherwise it takes half and the
            // message adds its own, giving 40 px above and 20 px between title and message at
            // density 2.0.
            tvTitle.setPadding(pad, pad, pad, TextUtils.isEmpty(message) ? pad : pad / 2);
            root.addView(tvTitle);
            if (!TextUtils.isEmpty(message)) {
                TextView tvMessage = text(message, 14, 0xFF666666);
                tvMessage.setPadding(pad, 0, pad, pad);
                root.addView(tvMessage);
            }

            LinearLayout buttons = new LinearLayout(context);
            // Negative is added before positive, so in the horizontal row it sits on the left.
            addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, 0xFF999999);
            addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, 0xFF7E62CE);
            // Checks children rather than texts, because addButton may have skipped both.
            if (buttons.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFEEEEEE);
                // A 1 px tall view acts as the divider line above the buttons.
                root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            }

            // Fixed width of 280 dp (560 px at density 2.0); the height follows the content.
            dialog.setContentView(root, new LinearLayout.LayoutParams((int) (280 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
            // Transparent, so the rounded white GradientDrawable is what shows instead of the
            // theme's rectangular background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }

        private void addButton(CommPrompDialog dialog, LinearLayout buttons, String label,
                               DialogInterface.OnClickListener listener, int which, int color) {
            // Only null skips the button; an empty string still adds an empty, clickable button.
            if (label == null) return;
            TextView button = text(label, 15, color);
            // The lambda captures dialog and which, so the listener learns which button was
            // pressed.
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(dialog, which);
            });
            // Width 0 with weight 1 splits the row equally: one button fills it, two take half
            // each.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }

        private TextView text(String text, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            // Centered for every caller, so message text is centered too.
            tv.setGravity(Gravity.CENTER);
            return tv;
        }
    }
}
