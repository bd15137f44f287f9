package com.lanrotix.jojo_business.view.switchbutton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * An on/off switch that can also be set without telling its listener (setCheckedNoEvent).
 */
public class SwitchButton extends SwitchCompat {

    /**
     * CompoundButton gives no getter for its listener, so the listener is kept here to be put back
     * after setCheckedNoEvent.
     */
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Changes the state while the listener is detached, so it is not called. */
    public void setCheckedNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        // This restores the listener that was set before. A listener set later through the
        // overridden setter is picked up too.
        super.setOnCheckedChangeListener(listener);
    }
}
