/*
 * Shows a dialog that cannot be cancelled. Its header layout is bound by
 * MiuiAntiKilledTitleBinder, and a slide-down animation plays on a header view two seconds after
 * the fragment starts. onCreateDialog loads both animations and passes the fragment itself to the
 * binder, which can then reach the fragment's public view and animation fields. onStart schedules
 * the animation, onStop cancels the pending start and any running animation, and dismissal
 * finishes the host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import binder.MiuiAntiKilledTitleBinder;

import guide.GuideController;

import helper.AccessPermissionHelper;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

/**
 * This Activity will finish itself when the dialog is finished.
 */
public class MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity extends DialogFragmentActivity<PhotoCompressSelectPresenter> {

    @Override
    public void showDialogFragment() {
        MiuiOldAndHuaweiNewAntiKilledGuideDialogFragment dialogFragment = new MiuiOldAndHuaweiNewAntiKilledGuideDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.showDialog(this, "HowToDoDialogFragment");
    }

    public static class MiuiOldAndHuaweiNewAntiKilledGuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment<MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity> {
        /**
         * Target of the delayed animation. It must be non-null by the time onStart runs, because
         * both onStart and onStop call it without a null check.
         */
        public View animatedView;
        /**
         * Loaded in onCreateDialog, which runs before onStart, so it is ready whenever the
         * runnable fires.
         */
        public Animation slideDownAnimation;
        public Animation slideUpAnimation;
        public ImageView imageView;

        /**
         * Kept as one final instance so that onStop removes exactly the callback onStart posted; a
         * new lambda per call would not match in removeCallbacks.
         */
        public final AnimationStarter animationStarter = new AnimationStarter();

        private class AnimationStarter implements Runnable {
            @Override
            public void run() {
                animatedView.startAnimation(slideDownAnimation);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AccessPermissionHelper.Guide gpsWhiteListGuide = (AccessPermissionHelper.Guide) GuideController.getInstance().getGuide();

            // The first paragraph has no format argument; the second receives the guide's app
            // name. The <br> separates them once the text is parsed as HTML.
            String messageText = getString(R.string.dialog_msg_miui_how_to_anti_killed_1) + "<br>" + getString(R.string.dialog_msg_miui_how_to_anti_killed_2, gpsWhiteListGuide.getAppName());

            slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_down);
            slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_up);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // Unlike the other guide dialogs, the binder gets this fragment as well as the guide.
            MiuiAntiKilledTitleBinder dialogView = new MiuiAntiKilledTitleBinder(this, gpsWhiteListGuide);
            builder.customViewLayoutRes = R.layout.dialog_title_anti_killed_miui;
            builder.customViewBinder = dialogView;
            builder.messageStyle = ThinkDialogFragment.MessageStyle.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(messageText);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Example: a fragment that starts and then stops 1500 ms later never plays the
            // animation, because onStop removes the runnable before its 2000 ms delay ends.
            animatedView.postDelayed(animationStarter, 2000L);
        }

        @Override
        public void onStop() {
            // Any running animation is ended and the pending start is dropped before super.onStop.
            // A later onStart then posts a fresh two-second delay.
            animatedView.clearAnimation();
            animatedView.removeCallbacks(animationStarter);
            super.onStop();
        }
    }
}
