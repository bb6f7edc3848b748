package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A select-all check box with three states: 1 all selected, 2 none selected, 3 partly selected.
 */
public class PartialCheckBox extends AppCompatImageView {
    public static final int UNCHECKED = 2;
    public static final int PARTIAL = 3;

    private int checkState;

    public PartialCheckBox(Context context) {
        this(context, null);
    }

    public PartialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckState(UNCHECKED);
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
        setImageResource(checkState == UNCHECKED ? android.R.drawable.checkbox_off_background : android.R.drawable.checkbox_on_background);
        // A partly selected box shows the check faded.
        setImageAlpha(checkState == PARTIAL ? 128 : 255);
    }
}
