/*
 * Switches the compressing screen to its result state when the finishing animation ends. It
 * restyles the activity's title bar, hides the animated view and the progress panel, and shows the
 * result panel with a summary message built from resultMap. It then sizes the summary view to the
 * screen and starts the completion animation. That animation's listener wraps the given
 * DelayedPostRunnable, which later posts the result step after a delay.
 */
package app.ui.listener3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.util.Collection;
import java.util.Collections;

import util.CollectionUtils2;
import compat.ColorCompat;
import results.VideoCompressItem;
import logging.Logger;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import storage.manager.ora.R;
import uiutils.DateUtils;
import utils.DensityUtils;

public final class CompressFinishAnimListener extends AnimatorListenerAdapter {
    public final VideoCompressingActivity activity;
    public final View view;
    public final DelayedPostRunnable updateRunnable;

    public CompressFinishAnimListener(VideoCompressingActivity videoCompressingActivity, View view, DelayedPostRunnable delayedPostRunnable) {
        this.activity = videoCompressingActivity;
        this.view = view;
        this.updateRunnable = delayedPostRunnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        final VideoCompressingActivity videoCompressingActivity = this.activity;
        // Title and colors are set on the configure object first; none of them takes effect until
        // apply is called below.
        TitleBar.Configure configure = videoCompressingActivity.titleBar.getConfigure();
        configure.setTitle(R.string.title_video_compress);
        TitleBar bar = configure.titleBar;
        bar.titleTextColor = -1;
        bar.buttonColor = -1;
        bar.backgroundColor = ColorCompat.getColor(videoCompressingActivity.titleBar.getContext(), io.bidmachine.R.color.colorPrimary);
        configure.apply();
        this.view.setVisibility(View.GONE);
        videoCompressingActivity.findViewById(R.id.v_compressing).setVisibility(View.GONE);
        videoCompressingActivity.findViewById(R.id.v_result).setVisibility(View.VISIBLE);
        Collection<VideoCompressItem> values = videoCompressingActivity.resultMap.values();
        int i = 0;
        // Counts the successful items; an empty map yields zero, which still equals a size of zero
        // and so selects the all-succeeded message.
        for (VideoCompressItem videoCompressItem : !CollectionUtils2.isEmpty(values) ? values : Collections.<VideoCompressItem>emptyList()) {
            if (videoCompressItem.success) {
                i++;
            }
        }
        int size = videoCompressingActivity.resultMap.size();
        // Example: 5 items with 3 successes picks the failed-hint plural with quantity 3 and
        // arguments 3 and 2; 5 of 5 picks the finish hint with quantity and argument 5.
        if (i == size) {
            TextView textView = videoCompressingActivity.resultMessageView;
            textView.setText(videoCompressingActivity.getResources().getQuantityString(R.plurals.video_compress_finish_hint, size, Integer.valueOf(size)));
        } else {
            TextView textView2 = videoCompressingActivity.resultMessageView;
            textView2.setText(videoCompressingActivity.getResources().getQuantityString(R.plurals.video_compress_finish_with_failed_hint, i, Integer.valueOf(i), Integer.valueOf(size - i)));
        }
        ViewGroup.LayoutParams layoutParams = videoCompressingActivity.resultSummaryView.getLayoutParams();
        Context context = videoCompressingActivity.resultSummaryView.getContext();
        Logger logger = DateUtils.logger;
        Configuration configuration = context.getResources().getConfiguration();
        // Height in dp comes from the configuration: with orientation 2 the smaller of screen
        // width and height is used (800 by 360 gives 360), otherwise the screen height; a null
        // configuration gives 0.
        layoutParams.height = DensityUtils.dpToPx(configuration == null ? 0.0f : configuration.orientation == 2 ? Math.min(configuration.screenWidthDp, configuration.screenHeightDp) : configuration.screenHeightDp);
        videoCompressingActivity.resultSummaryView.setLayoutParams(layoutParams);
        videoCompressingActivity.okayAnimView.setVisibility(View.VISIBLE);
        // The completion listener wraps updateRunnable, so the delayed result step starts only
        // after this animation reports back.
        videoCompressingActivity.okayAnimView.setTaskCompleteAnimViewListener(new CallbackAdapter(this.updateRunnable));
        videoCompressingActivity.okayAnimView.playAnimation();
    }
}
