package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import zn.ThinkItem;
import zn.ThinkTextItem;

/**
 * A setting row with a title, an optional comment and an on/off switch.
 */
public class ThinkToggleItem extends ThinkTextItem {

    /** Asked before a row's switch flips, then told its new state. */
    public interface ToggleListener extends ThinkItem.OnToggleChangedListener {
        default boolean canToggle(int id, boolean isOn) {
            return true;
        }
    }

    public final ThinkToggleButton toggleButton;
    public ToggleListener toggleListener;

    public ThinkToggleItem(Context context, int id, String title, boolean isOn) {
        super(context, id, title);
        toggleButton = new ThinkToggleButton(context);
        toggleButton.toggledOn = isOn;
        toggleButton.setChecked(isOn);
        ((ViewGroup) titleView.getParent()).addView(toggleButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        toggleButton.setOnToggleClickListener(button ->
                toggleListener == null || toggleListener.canToggle(getId(), !button.toggledOn));
        toggleButton.setThinkToggleButtonListener((button, on) -> {
            if (toggleListener != null) {
                toggleListener.onToggleChanged(getId(), on);
            }
        });
        setOnClickListener(v -> toggleButton.performClick());
    }

    public void setToggleButtonClickListener(ToggleListener listener) {
        toggleListener = listener;
    }

    /** Shows a state without telling the listener. */
    public void setToggleButtonStatus(boolean isOn) {
        ThinkToggleButton.OnToggleChangedListener listener = toggleButton.changedListener;
        toggleButton.changedListener = null;
        if (isOn) {
            toggleButton.turnOn(false);
        } else {
            toggleButton.turnOff(false);
        }
        toggleButton.changedListener = listener;
    }
}
