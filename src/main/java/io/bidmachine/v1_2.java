/*
 * Gathers five unrelated callbacks on one held object, b. They are an ad action's completion, a
 * game-removal log line, two title-bar clicks chosen by a, attaching device data to a request
 * token builder, and a no-op analytics event. Each method casts b to its own type, so an instance
 * serves only the role that matches what it was built with.
 */
package io.bidmachine;

import adkit.AdLoader;

import adqueue.QueuedAdAction;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvelix.common.ui.view.TitleBar;

import core.Logger;

import formatutil.FileSizeFormatter;

import gametasks.GameRemover;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.sdk.Device;

import logutil.LogHelper;

import toolkit.HomeFragment;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

import ora.photo.ui.PhotoViewFragment;

import playerevents.ListenerRegistry;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import storage.manager.ora.R;

public final class v1_2 implements Executable, TitleBar.ButtonClickListener, ListenerRegistry.Callback, GameRemover.ItemListener, AdLoader.AdCallback {
    /**
     * Used only by onClick: 1 fills the photo details panel, and any other value opens the license
     * upgrade screen, including 2 from the EventTime constructor.
     */
    public final int a;
    public final Object b;

    public v1_2(Object o, int i1) {
        a = i1;
        b = o;
    }

    // Selects variant 2; only the second argument is kept.
    public v1_2(AnalyticsListener.EventTime eventStamp, Object b, long time) {
        a = 2;
        this.b = b;
    }

    @Override
    public void onCompleted() {
        ((QueuedAdAction) b).callback.run();
    }

    @Override
    public void onRemoveComplete() {
        GameApp gameApp = (GameApp) this.b;
        Logger logger = SelmeMexAnimActivity.logger;
        // Logs the removed game's package name after the marker text.
        LogHelper.appendAndLog(new StringBuilder("==> onRemoveComplete "), gameApp.packageName, logger);
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 1:
                {
                    PhotoViewFragment photoViewFragment = (PhotoViewFragment) this.b;
                    // Looks up the photo shown on the pager's current page; a null item leaves the
                    // panel hidden and unchanged.
                    PhotoViewFragment.PhotoItem item = photoViewFragment.photoSource.getPhotoItem(photoViewFragment.screenshotPager.getCurrentItem());
                    if (item != null) {
                        ((TextView) photoViewFragment.detailView.findViewById(R.id.tv_name_value)).setText(item.getName());
                        ((TextView) photoViewFragment.detailView.findViewById(R.id.tv_path_value)).setText(item.getPath());
                        ((TextView) photoViewFragment.detailView.findViewById(R.id.tv_file_size_value)).setText(FileSizeFormatter.format(1, item.getSize()));
                        ((TextView) photoViewFragment.detailView.findViewById(R.id.tv_dimension_value)).setText(photoViewFragment.detailView.getContext().getString(R.string.image_size, Integer.valueOf(item.getWidth()), Integer.valueOf(item.getHeight())));
                        ((TextView) photoViewFragment.detailView.findViewById(R.id.tv_taken_time_value)).setText(DateUtils.formatDateTime(photoViewFragment.detailView.getContext(), item.getLastModified(), 21));
                        // The panel is made visible only after every field is filled, so it does
                        // not appear half-filled.
                        photoViewFragment.detailView.setVisibility(0);
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = (HomeFragment) this.b;
                    HomeFragment.logger.debug("==> premium button click");
                    // Skips the launch when the fragment is not attached to an activity;
                    // EntryProIcon is passed as the second argument to start.
                    if (fragment.getActivity() != null) {
                        AppLicenseUpgradeActivity.start(fragment.getContext(), "EntryProIcon");
                    }
                    return;
                }
        }
    }

    @Override
    public void execute(Object o) {
        ((RequestTokenPayload.Builder) b).setDeviceData((Device.Builder) o);
    }

    @Override
    public void invoke(Object o) {
        ((AnalyticsListener) o).getClass();
    }
}
