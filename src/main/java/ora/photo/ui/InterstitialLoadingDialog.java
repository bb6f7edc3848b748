/*
 * Shows a countdown dialog whose number and ring shrink from the countdown_millis argument to
 * zero, and reports results to the parent fragment manager under req_interstitial_loading.
 * onCreateDialog reads the length and wires the remove-ads button. onStart builds a linear
 * ValueAnimator whose frames go to CountdownUpdateListener and whose end goes to
 * CountdownEndListener; onStop pauses it and the next onStart resumes it. Result 257 comes from
 * onDestroy, 258 from the remove-ads click, and 259 from onStart once removal was requested and
 * the user is premium.
 */
package ora.photo.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.c_2;

import log.Logger;

import ora.lib.common.ui.view.InterstitialRingAnimView;

import qx.PremiumChecker;

import storage.manager.ora.R;

public class InterstitialLoadingDialog extends c_2 {
    public static final Logger LOG = new Logger(InterstitialLoadingDialog.class.getSimpleName());
    /**
     * Zero when no arguments are given; onStart has to fit it into an int before animating.
     */
    public long countdownMillis;
    public ValueAnimator countdownAnimator;
    /**
     * True from the animator's start until CountdownEndListener clears it; onStart resumes when it
     * is true and rebuilds the animator otherwise.
     */
    public boolean animating;
    /**
     * Set by RemoveAdsClickListener and checked on every later onStart.
     */
    public boolean adRemovalRequested;

    public InterstitialRingAnimView ringView;
    public TextView countdownText;

    public InterstitialLoadingDialog() {
        animating = adRemovalRequested = false;
    }

    public final void sendResult(int result) {
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_result", result);
        getParentFragmentManager().setFragmentResult("req_interstitial_loading", bundle);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            countdownMillis = args.getLong("countdown_millis");
        }
        View view = View.inflate(getContext(), R.layout.dialog_interstitial_loading, null);
        ringView = view.findViewById(R.id.ring_anim_view);
        countdownText = view.findViewById(R.id.tv_countdown);
        Button removeAdsBtn = view.findViewById(R.id.btn_remove_ads);
        removeAdsBtn.setOnClickListener(new RemoveAdsClickListener(this, savedInstanceState));
        c_2.a_2 builder = new c_2.a_2(requireContext());
        builder.y = view;
        return builder.a();
    }

    @Override
    public final void onDestroy() {
        // A destroy that comes after the state was saved sends no result.
        if (!isStateSaved()) {
            sendResult(257);
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (animating) {
            // Continue the countdown paused in onStop
            countdownAnimator.resume();
        } else if (!animating) {
            // Any earlier animator is cancelled and stripped of its listeners before a new one is
            // built, so it can no longer update this dialog's views.
            if (countdownAnimator != null) {
                countdownAnimator.cancel();
                countdownAnimator.removeAllListeners();
                countdownAnimator.removeAllUpdateListeners();
                countdownAnimator = null;
            }
            animating = false;
            int intMillis;
            try {
                // toIntExact throws for values outside the int range; the catch logs, calls r on a
                // live activity and uses 0, so no animator starts.
                intMillis = Math.toIntExact(countdownMillis);
            } catch (Exception e) {
                LOG.d("Countdown millis overflows: " + countdownMillis, null);
                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    r(activity);
                }
                intMillis = 0;
            }
            if (intMillis > 0) {
                // For 5000 ms the first text is 5000/1000+1 = 6, and the ring starts full.
                countdownText.setText(String.valueOf((intMillis / 1000L) + 1));
                ringView.sweepAngle = 360;
                ringView.invalidate();
                // The count runs from intMillis down to 0 linearly over the same length, so each
                // animated value is the milliseconds left.
                countdownAnimator = ValueAnimator.ofInt(intMillis, 0);
                countdownAnimator.setDuration(countdownMillis);
                countdownAnimator.setInterpolator(new LinearInterpolator());
                countdownAnimator.addUpdateListener(new CountdownUpdateListener(this, intMillis));
                countdownAnimator.addListener(new CountdownEndListener(this));
                animating = true;
                countdownAnimator.start();
            }
        }
        // Checked on every start after the remove-ads click; once premium, 259 is sent and r is
        // called if the dialog is still attached.
        if (adRemovalRequested) {
            if (PremiumChecker.isPremium()) {
                sendResult(259);
                if (isAdded() && getFragmentManager() != null) {
                    r(getActivity());
                }
            }
        }
    }

    @Override
    public final void onStop() {
        // Only a running animator is paused; animating stays true, so onStart resumes instead of
        // restarting.
        if (countdownAnimator != null && countdownAnimator.isRunning()) {
            countdownAnimator.pause();
        }
        super.onStop();
    }
}
