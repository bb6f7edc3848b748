/*
 * Runs a clean task whose progress is shown in a CleanFragment, and coordinates interstitials
 * around the result and the back button. showCleanFragment adds the fragment at once or posts a
 * delayed task on the main-thread handler; onDestroy removes the fragment and drops pending posts.
 * showInterstitialThen shows the result interstitial when remote config allows, and its dismissal
 * sets adCompleted and resumePending, so onPostResume calls onResumeAction once and a later back
 * press finishes without a second ad. Back presses are ignored while the fragment reports running.
 */
package ora.lib.common.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import callbacks.ShowCleanFragmentTask;

import clean.CleanFragment;

import app.core.RemoteConfig;

import interstitial.ActivityCallbacks;

import logging.ErrorReporter;
import logging.Logger;

import model.AdPlacementHelper;
import model.CompressResultInfo;

import mvp.PhotoCompressSelectPresenter;

public abstract class PerformCleanActivity<P> extends AppBaseActivity<P>
        implements CleanFragment.Listener {

    public static final Logger LOG = Logger.create(PerformCleanActivity.class);

    /**
     * Set when the result interstitial is dismissed; read and cleared in onPostResume so
     * onResumeAction fires once.
     */
    public boolean resumePending = false;
    /**
     * Once true, back navigation skips the back interstitial because an ad was already shown for
     * this task.
     */
    public boolean adCompleted = false;
    /**
     * Main-looper handler for the delayed fragment display; its queue is cleared in onDestroy so a
     * pending task cannot run against a destroyed activity.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CleanFragment cleanFragment;

    public abstract String getBackAdPlacement();

    public abstract String getResultAdPlacement();

    /**
     * Called on the next resume after the interstitial shown before the task result has been dismissed.
     */
    public abstract void onResumeAction();

    @Override
    public void onBackPressed() {
        if (cleanFragment == null) {
            super.onBackPressed();
            return;
        }

        // Back is swallowed while the task runs so the task cannot be interrupted.
        if (cleanFragment.running) {
            return;
        }

        onCleanBackRequested();
    }

    @Override
    public final void onCleanBackRequested() {
        if (adCompleted) {
            /* The interstitial before the task result was already shown; just finish */
            finish();
        } else {
            /* Show the back interstitial, then finish */
            ActivityCallbacks.Callback callback = new ActivityCallbacks.Callback() {
                @Override
                public void onDismiss() {
                    finish();
                }

                @Override
                public void onClosed(Activity activity) {
                    finish();
                }
            };
            ActivityCallbacks.showAd(this, getBackAdPlacement(), callback);
        }
    }

    @Override
    public void onDestroy() {
        if (cleanFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(cleanFragment);
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // where a plain commit would throw.
            transaction.commitAllowingStateLoss();
            cleanFragment = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The flag is copied and cleared before the call, so a resume triggered from inside
        // onResumeAction does not run it a second time.
        boolean resumed = resumePending;
        resumePending = false;
        if (resumed) {
            onResumeAction();
        }
    }

    public final void showCleanFragment(int showCleanType, int id, CompressResultInfo compressResultInfo, AdPlacementHelper adPlacementHelper, ImageView iconView, int delayMillis) {
        // A delay of zero or less adds the fragment now; for example 500 posts
        // ShowCleanFragmentTask with the same arguments 500 ms later. Only the immediate branch
        // assigns cleanFragment here.
        if (delayMillis <= 0) {
            cleanFragment = CleanFragment.newInstance(showCleanType, compressResultInfo, adPlacementHelper, iconView);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            try {
                transaction.add(id, cleanFragment, null);
                transaction.commitAllowingStateLoss();

            } catch (Exception e) {
                // Failures while adding are logged and reported rather than propagated to the
                // caller.
                LOG.error(null, e);
                ErrorReporter.getInstance().report(e);
            }

        } else {
            ShowCleanFragmentTask task = new ShowCleanFragmentTask(this, showCleanType, compressResultInfo, adPlacementHelper, iconView, id);
            handler.postDelayed(task, delayMillis);
        }
    }

    public interface ResultCallback {
        void onContinue();
    }

    public final void showInterstitialThen(final ResultCallback callback) {
        // The remote flag defaults to true, so the ad is attempted when the config holds no value.
        boolean showInterstitialBeforeResult = RemoteConfig.getInstance().getBoolean("app", "ShowInterstitialAdBeforeTaskResult", true);
        if (showInterstitialBeforeResult) {
            ActivityCallbacks.Callback adCallback = new ActivityCallbacks.Callback() {
                @Override
                public void onDismiss() {
                    // Dismissal arms the post-resume action and marks the ad as done; moving on to
                    // the result happens in onClosed.
                    resumePending = true;
                    adCompleted = true;
                }

                @Override
                public void onClosed(Activity activity) {
                    callback.onContinue();
                }
            };
            ActivityCallbacks.showAd(this, getResultAdPlacement(), adCallback);
        } else {
            LOG.warn("Should not show interstitial ad before task result page");
            // With the flag off the result proceeds at once and adCompleted stays false, so a
            // later back press still shows the back interstitial.
            callback.onContinue();
        }
    }
}
