/*
 * Dispatches clicks for several unrelated screens, chosen by the action number given with the
 * target. The cases replay a video, close a backup screen, continue after engine setup through an
 * interstitial, toggle photo viewer chrome, route menu list rows, and ask a game screen whether it
 * may exit. Each case casts target to its own type, so a mismatched pair throws
 * ClassCastException, and every case returns right after its effect.
 */
package app.ui.listener3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import apputils.AppStoreHelper;
import ads.ActivityCallbacks;
import rating.OptionDialogFragment;
import insets.DecorViewInsetsHelper;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;
import logging.Logger;
import logutils.DebugLogger;
import toolkit.MeFragment;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.InitEngineActivity;
import ora.lib.main.ui.activity.InitCompleteCallback;
import ora.lib.main.ui.activity.SettingsActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;
import ora.photo.ui.PhotoViewFragment;
import uiutils.DateUtils;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MainMenuClickListener(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                // Seeking to 0 before setting play-when-ready restarts playback from the start,
                // whether it had ended or was paused.
                videoPlayerActivity.player.seekTo(0L);
                videoPlayerActivity.player.setPlayWhenReady(true);
                return;
            case 1:
                AppBackupManagerActivity appBackupManagerActivity = (AppBackupManagerActivity) this.target;
                int value = AppBackupManagerActivity.DEFAULT_VALUE;
                appBackupManagerActivity.finish();
                return;
            case 2:
                InitEngineActivity initEngineActivity = (InitEngineActivity) this.target;
                // Clicks before initDone is set are ignored; after that, the interstitial request
                // carries the placement name and a callback that continues from the init screen.
                if (initEngineActivity.initDone) {
                    ActivityCallbacks.showInterstitialAd(initEngineActivity, "I_InitEngine", new InitCompleteCallback(initEngineActivity));
                    return;
                }
                return;
            case 3:
                PhotoViewFragment.PhotoViewHolder pageHolder = (PhotoViewFragment.PhotoViewHolder) this.target;
                // A title bar with alpha above 0 means the chrome is showing, so the click hides
                // it; otherwise the rest of this case fades the chrome back in.
                if (pageHolder.fragment.titleBar.getAlpha() > 0.0f) {
                    pageHolder.fragment.enterImmersiveMode();
                    return;
                }
                PhotoViewFragment photoViewFragment = pageHolder.fragment;
                // The background and title bar fade to full opacity over 200 ms, and the bottom
                // bar joins them only in selection mode.
                photoViewFragment.backgroundView.animate().alpha(1.0f).setDuration(200L).start();
                photoViewFragment.titleBar.setVisibility(0);
                photoViewFragment.titleBar.animate().alpha(1.0f).setDuration(200L).start();
                if (photoViewFragment.photoSource.isSelectionMode()) {
                    photoViewFragment.bottomBar.setVisibility(0);
                    photoViewFragment.bottomBar.animate().alpha(1.0f).setDuration(200L).start();
                }
                FragmentActivity activity = photoViewFragment.getActivity();
                // Without an attached activity there is no window to adjust, so only the fades
                // run.
                if (activity != null) {
                    DateUtils.restoreSystemUi(activity);
                    Window window = activity.getWindow();
                    View decorView = activity.getWindow().getDecorView();
                    DecorViewInsetsHelper insetsHelper = new DecorViewInsetsHelper(decorView);
                    // The controller is chosen by version band (35 and up, 30 to 34, 26 to 29,
                    // then older), and show(2) is called on whichever one is built.
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Pick the insets controller matching the running API level
                    (sdkInt >= 35 ? new InsetsControllerApi35(window, insetsHelper) : sdkInt >= 30 ? new InsetsControllerApi30(window, insetsHelper) : sdkInt >= 26 ? new InsetsControllerApi26(window, insetsHelper) : new InsetsControllerLegacy(window, insetsHelper)).show(2);
                    return;
                }
                return;
            case 4:
                MeFragment meFragment = (MeFragment) this.target;
                Logger logger = MeFragment.logger;
                // The row position comes from the tag set on the clicked view, which must be a
                // ListItemTag.
                int position = ((MeFragment.ListItemTag) view.getTag()).position;
                DebugLogger.logValue("click ", position, MeFragment.logger);
                // Row handling: 0 opens the upgrade screen, 2 settings, 4 the rating dialog, 5 the
                // store page when a context exists, and 6 the developer screen; any other position
                // is logged and ignored.
                if (position == 0) {
                    AppLicenseUpgradeActivity.start(meFragment.getContext(), "MoreRemoveAds");
                    return;
                } else if (position != 2) {
                    if (position != 4) {
                        if (position != 5) {
                            if (position != 6) {
                                return;
                            }
                            meFragment.startActivity(new Intent(meFragment.getActivity(), DeveloperActivity.class));
                            return;
                        }
                        Context context = meFragment.getContext();
                        if (context != null) {
                            AppStoreHelper.openStorePage(context);
                            return;
                        }
                        return;
                    }
                    new OptionDialogFragment().showDialog(meFragment.getActivity(), "RateStarsDialogFragment");
                    return;
                } else {
                    meFragment.startActivity(new Intent(meFragment.getContext(), SettingsActivity.class));
                    return;
                }
            default:
                // Any action from 5 up treats target as the game main activity.
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) this.target;
                Logger gameLogger = SelmeMexMainActivity.LOG;
                // The activity decides through checkCanExit, and a false result leaves it open.
                if (selmeMexMainActivity.checkCanExit()) {
                    selmeMexMainActivity.finish();
                    return;
                }
                return;
        }
    }
}
