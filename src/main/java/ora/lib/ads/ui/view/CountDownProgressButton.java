/*
 * A circular close button that counts down before turning into a close icon. The constructor
 * inflates the layout and starts in the countdown look: number hidden, a determinate progress
 * ring, close icon gone. ProgressCountDownTimer drives the number and the ring through the public
 * fields, and when it finishes it swaps in the close icon and sets finished.
 */
package ora.lib.ads.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.CircularProgressBar;

import storage.manager.ora.R;

public class CountDownProgressButton extends FrameLayout {

    public final ImageView closeIcon;
    public final TextView numberText;
    public final CircularProgressBar progressBar;
    /**
     * Null until setCallback is called. ProgressCountDownTimer reads it to reach the owning
     * activity.
     */
    public ButtonCallback callback;
    public ProgressCountDownTimer countDownTimer;
    public boolean finished;

    public CountDownProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.view_count_down_progress_button, this);
        numberText = view.findViewById(R.id.tv_number);
        progressBar = view.findViewById(R.id.pb_loading);
        closeIcon = view.findViewById(io.bidmachine.R.id.iv_close);
        progressBar.setIndeterminate(false);
        // A maximum of 100 matches the percentage that ProgressCountDownTimer computes on each
        // tick.
        progressBar.setMax(100);
        numberText.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        closeIcon.setVisibility(GONE);
        view.setOnClickListener(new adview.ButtonClickListener(this, 0));
    }

    public void setCallback(ButtonCallback callback) {
        this.callback = callback;
    }

    public interface ButtonCallback {
    }
}
