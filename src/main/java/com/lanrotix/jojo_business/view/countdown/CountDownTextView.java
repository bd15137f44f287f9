package com.lanrotix.jojo_business.view.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A "send code" button: toStart disables it and shows the seconds left ("59s") once a second,
 * then restores its own text and enables it again.
 */
public class CountDownTextView extends TextView {

    private long time;
    private long left;
    private CharSequence normalText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With time 2500 the ticks show "2s", "1s" and "0s", then the text is restored once
            // left is -500. With time 0 the view is restored at once.
            if (left <= 0) {
                setText(normalText);
                setEnabled(true);
                return;
            }
            setText(left / 1000 + "s");
            left -= 1000;
            postDelayed(this, 1000);
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Length of the countdown in milliseconds. */
    public void setTime(long millis) {
        time = millis;
    }

    public void toStart() {
        // This drops a pending tick, so a restart does not run two countdowns and halve each
        // second.
        removeCallbacks(tick);
        // During a countdown the view is disabled and shows "12s"-style text. The real text is
        // saved only from the enabled state.
        if (isEnabled()) {
            normalText = getText();
        }
        setEnabled(false);
        left = time;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops ticks from being posted to a view that has left the window.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
