package ora.lib.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mw.DialPadColors;

/**
 * A PIN dial pad: digits 1-9 and 0 with a configurable key on each side of the 0. A press reports
 * the key's code (the digit, or the side key's keyCode) to the listener.
 */
public class DialView extends GridLayout {

    /** Receives the code of each pressed key. */
    public interface DialPadListener {
        void onDial(int keyCode);
    }

    /** A side key: its code (-1 leaves the place empty) and its icon. */
    public static final class KeyConfig {
        public int keyCode = -1;
        public int iconResId;
    }

    /** The code of a side key that empties the entry. */
    public static final int KEY_CLEAR = 256;

    private DialPadListener listener;
    private boolean tactileFeedbackEnabled = true;

    public DialView(Context context) {
        this(context, null);
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setOnDialPadListener(DialPadListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /** Lays out the keys; random shuffles the places of the ten digits. */
    public void setup(DialPadColors colors, KeyConfig leftKey, KeyConfig rightKey, boolean random) {
        removeAllViews();
        List<Integer> digits = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            digits.add(i);
        }
        digits.add(0);
        if (random) {
            Collections.shuffle(digits);
        }
        for (int i = 0; i < 9; i++) {
            addKey(digitKey(digits.get(i), colors));
        }
        addKey(sideKey(leftKey, colors));
        addKey(digitKey(digits.get(9), colors));
        addKey(sideKey(rightKey, colors));
    }

    private View digitKey(int digit, DialPadColors colors) {
        TextView key = new TextView(getContext());
        key.setText(String.valueOf(digit));
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        key.setTextColor(colors.textColor);
        key.setGravity(Gravity.CENTER);
        key.setOnClickListener(v -> dial(v, digit));
        return key;
    }

    private View sideKey(KeyConfig config, DialPadColors colors) {
        ImageView key = new ImageView(getContext());
        key.setScaleType(ImageView.ScaleType.CENTER);
        if (config == null || config.keyCode == -1) {
            key.setEnabled(false);
            return key;
        }
        if (config.iconResId != 0) {
            key.setImageResource(config.iconResId);
            key.setColorFilter(colors.iconColor);
        }
        key.setOnClickListener(v -> dial(v, config.keyCode));
        return key;
    }

    private void addKey(View key) {
        LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
        params.width = 0;
        params.height = (int) (getResources().getDisplayMetrics().density * 64);
        addView(key, params);
    }

    private void dial(View key, int keyCode) {
        if (tactileFeedbackEnabled) {
            key.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            listener.onDial(keyCode);
        }
    }
}
