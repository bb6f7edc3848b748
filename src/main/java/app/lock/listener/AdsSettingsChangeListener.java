/*
 * A single callback object for several unrelated listener interfaces, holding one untyped target
 * that each callback casts to the type it expects. Toggle changes from the ads debug screen are
 * stored as booleans in the "ad_config" preferences, and the toggle id picks the key. List clicks
 * on the app lock settings screen open a dialog or an activity. The remaining callbacks forward to
 * a media listener helper or to a rewarded-ad callback. A callback whose expected type differs
 * from the target's real type throws ClassCastException.
 */
package app.lock.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.b1_2;

import ora.lib.ads.AdsDebugActivity;
import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;

public final class AdsSettingsChangeListener
    implements zn.ThinkItem.OnToggleChangedListener, zn.ThinkItem.ClickListener, OnUserEarnedRewardListener, ListenerSet.Event,
        com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleListener {

    /**
     * Left untyped so one class can serve every interface. Its real type decides which callbacks
     * may be used with this instance.
     */
    public final Object target;

    public AdsSettingsChangeListener(Object target) {
        this.target = target;
    }

    @Override
    public void onToggleChanged(int id, boolean isOn) {
        Context context = (AdsDebugActivity) target;

        // Ids 11, 21 and 22 are tested before the switch, and ids 1 to 6 inside it. Any other id
        // writes nothing. For example, id 4 with isOn true stores ignore_ads_interval = true.
        if (id == 11) {
            SharedPreferences prefs =
                    context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

            // A null preferences object leaves the editor null, and the guard below then skips the
            // write instead of throwing.
            SharedPreferences.Editor editor =
                    (prefs == null) ? null : prefs.edit();

            if (editor != null) {
                editor.putBoolean("is_test_ump_enabled", isOn);
                // apply updates the in-memory value at once and writes to disk in the background.
                editor.apply();
            }

        } else if (id == 21) {

            SharedPreferences prefs =
                    context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor =
                    (prefs == null) ? null : prefs.edit();

            if (editor != null) {
                editor.putBoolean("force_native_interstitial", isOn);
                editor.apply();
            }

        } else if (id == 22) {

            SharedPreferences prefs =
                    context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor =
                    (prefs == null) ? null : prefs.edit();

            if (editor != null) {
                editor.putBoolean("force_native_app_open", isOn);
                editor.apply();
            }

        } else {

            switch (id) {

                case 1:
                {
                    SharedPreferences prefs =
                            context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor =
                            (prefs == null) ? null : prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("is_ads_disabled", isOn);
                        editor.apply();
                    }
                    break;
                }

                case 2:
                {
                    SharedPreferences prefs =
                            context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor =
                            (prefs == null) ? null : prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("show_ads_for_pro_users", isOn);
                        editor.apply();
                    }
                    break;
                }

                case 3:
                {
                    SharedPreferences prefs =
                            context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor =
                            (prefs == null) ? null : prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("is_test_ads_enabled", isOn);
                        editor.apply();
                    }

                    // A second, empty commit follows the apply. commit blocks until its write
                    // finishes, and that write is queued after the one from apply, so the test ads
                    // flag is on disk before the process is killed.
                    SharedPreferences prefs2 =
                            context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor2 =
                            (prefs2 == null) ? null : prefs2.edit();

                    if (editor2 != null) {
                        editor2.commit();
                    }

                    // Kills the app's own process, so the changed test ads flag is read again only
                    // when the app next starts.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                }

                case 4:
                {
                    SharedPreferences prefs =
                            context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor =
                            (prefs == null) ? null : prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("ignore_ads_interval", isOn);
                        editor.apply();
                    }
                    break;
                }

                case 5:
                {
                    SharedPreferences prefs =
                            context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor =
                            (prefs == null) ? null : prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("ignore_app_open_back_to_front_interval", isOn);
                        editor.apply();
                    }
                    break;
                }

                case 6:
                {
                    SharedPreferences prefs =
                            context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor =
                            (prefs == null) ? null : prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("toast_ad_info", isOn);
                        editor.apply();
                    }
                    break;
                }
            }
        }
    }

    /**
     * The target must be an AppLockSettingsActivity here. Only childPosition is used;
     * groupPosition is ignored.
     */
    @Override
    public void onThinkItemClick(int groupPosition, int childPosition) {
        AppLockSettingsActivity activity = (AppLockSettingsActivity) target;

        // Item 101 opens the lock type chooser dialog under the tag ChooseLockTypeDialogFragment,
        // and item 104 opens the security question screen. Other items do nothing.
        if (childPosition == 101) {
            new AppLockSettingsActivity.ChooseLockTypeDialog().v(activity, "ChooseLockTypeDialogFragment");

        } else if (childPosition == 104) {
            activity.startActivity(
                    new Intent(activity, SecurityQuestionActivity.class));
        }
    }

    /**
     * Casts the target to b1_2 and the event argument to Player.Listener, then passes both to the
     * static m0_2.v helper.
     */
    @Override
    public void invoke(Object result) {
        io.bidmachine.media3.exoplayer.m0_2.v((b1_2) target, (Player.Listener) result);
    }

    /**
     * The target must be a mediation.RewardedAdAdapter. The reward is passed on to the adapter's
     * stored mediation callback.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        MediationRewardedAdCallback callback = ((mediation.RewardedAdAdapter) target).rewardedAdCallback;
        // If the callback has not been set, the reward is dropped without any error.
        if (callback != null) {
            callback.onUserEarnedReward(reward);
        }
    }
}
