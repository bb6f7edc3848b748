package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.listener2.ActionClickListener;

/**
 * An on/off switch whose state changes only through turnOn and turnOff; a click flips it unless
 * the click listener refuses.
 */
public class ThinkToggleButton extends SwitchCompat {

    /** Asked on a click whether the switch may flip. */
    public interface OnToggleClickListener {
        boolean onToggleClick(ThinkToggleButton button);
    }

    /** Told the new state each time the switch is turned on or off. */
    public interface OnToggleChangedListener {
        void onToggleChanged(ThinkToggleButton button, boolean isOn);
    }

    public boolean toggledOn;
    public OnToggleClickListener clickListener;
    public OnToggleChangedListener changedListener;

    public ThinkToggleButton(Context context) {
        this(context, null);
    }

    public ThinkToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ActionClickListener(this, 4));
    }

    public void setThinkToggleButtonListener(OnToggleChangedListener listener) {
        changedListener = listener;
    }

    public void setOnToggleClickListener(OnToggleClickListener listener) {
        clickListener = listener;
    }

    /** The click listener decides; the switch does not flip itself. */
    @Override
    public void toggle() {
    }

    public void turnOn(boolean animate) {
        setState(true, animate);
    }

    public void turnOff(boolean animate) {
        setState(false, animate);
    }

    private void setState(boolean on, boolean animate) {
        toggledOn = on;
        super.setChecked(on);
        if (!animate) {
            jumpDrawablesToCurrentState();
        }
        if (changedListener != null) {
            changedListener.onToggleChanged(this, on);
        }
    }
}
