package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A ring progress indicator, spinning or showing a progress out of its max.
 */
public class CircularProgressBar extends CircularProgressIndicator {
    public CircularProgressBar(Context context) {
        super(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
