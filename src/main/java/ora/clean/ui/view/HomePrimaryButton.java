/*
 * Hosts the large home-screen clean button. It inflates view_home_primary_button, keeps references
 * to the clean icon, center area, used-space text, progress ring and clean button, and attaches
 * click listeners to the outer image and the button. The remaining fields hold animation and
 * display state, and setListener stores the PrimaryButtonListener.
 */
package ora.clean.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import listeners.CleanClickListener;
import listeners.OuterClickListener;

import storage.manager.ora.R;

public class HomePrimaryButton extends FrameLayout {
    public static final int STATE_IDLE;
    public final ImageView cleanIcon;
    public final View centerPart;
    public final TextView usedSpaceText;
    public final RingView ringView;
    public final Button cleanButton;
    public ValueAnimator animator;
    public boolean active = false;
    public int progress = 0;
    public int themeLevel;
    public boolean pulseStopped;
    public HomePrimaryButton.PrimaryButtonListener listener;

    static {
        STATE_IDLE = 0;
    }

    public HomePrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        View baseView = inflater.inflate(R.layout.view_home_primary_button, this);
        cleanIcon = baseView.findViewById(R.id.iv_clean);
        centerPart = baseView.findViewById(R.id.center_part);
        usedSpaceText = baseView.findViewById(R.id.tv_used_space);
        // Click handling for the outer image and for the clean button is delegated to separate
        // listener objects, each constructed with this view.
        baseView.findViewById(R.id.iv_primary_button_outer).setOnClickListener(new OuterClickListener(this, 3));
        ringView = baseView.findViewById(R.id.ring_view);
        cleanButton = baseView.findViewById(R.id.btn_primary_clean);
        cleanButton.setOnClickListener(new CleanClickListener(this, 1));
    }

    public void setListener(HomePrimaryButton.PrimaryButtonListener listener) {
        this.listener = listener;
    }

    public interface PrimaryButtonListener {
        void onPrimaryButtonClick();
    }
}
