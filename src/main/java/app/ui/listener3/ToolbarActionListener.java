/*
 * Handles three click actions: launching compression for the videos in the preview, closing a
 * developer screen, and toggling the selection of a whole screenshot group from its header. target
 * must match the action's expected type.
 */
package app.ui.listener3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import groupadapter.ScreenshotGroupPosition;
import ora.lib.applock.ui.activity.AppLockDeveloperActivity;
import ora.lib.screenshotclean.model.RecycleBinScreenshot;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import screenshotgroup.ScreenshotGroupState;
import screenshotadapter.ScreenshotAdapter;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToolbarActionListener(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) target;
                // Only the video ids travel to the compressing screen, copied into an ArrayList so
                // the list can be put as a serializable extra.
                List list = (List) videoCompressPreviewActivity.videoList.stream().map(new VideoInfoIdMapper()).collect(Collectors.toList());
                int compressLevel = videoCompressPreviewActivity.compressLevel;
                Intent intent = new Intent(videoCompressPreviewActivity, VideoCompressingActivity.class);
                intent.putExtra("vca:video_list", new ArrayList(list));
                intent.putExtra("vca:compress_level", compressLevel);
                // Request code 274 lets the preview activity recognise the result that comes back
                // from the compressing screen.
                videoCompressPreviewActivity.startActivityForResult(intent, 274);
                return;
            }
            case 1: {
                Activity activity = (AppLockDeveloperActivity) target;
                int value = AppLockDeveloperActivity.DEFAULT_STATE;
                activity.finish();
                return;
            }
            default: {
                ScreenshotAdapter.HeaderViewHolder holder = (ScreenshotAdapter.HeaderViewHolder) target;
                ScreenshotAdapter adapter = holder.adapter;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // The header's adapter position maps to a group; an unknown position yields null,
                // and the click is then ignored.
                ScreenshotGroupPosition groupPosition = adapter.groupData.getGroupPosition(bindingAdapterPosition);
                ScreenshotGroupState group = groupPosition == null ? null : (ScreenshotGroupState) adapter.groupData.groups.get(groupPosition.groupIndex);
                if (group != null) {
                    List<RecycleBinScreenshot> screenshots = group.screenshots;
                    HashSet selectedSet = group.selectedScreenshots;
                    // Toggle between selecting all screenshots of the group and none
                    if (selectedSet.size() >= screenshots.size()) {
                        selectedSet.clear();
                    } else {
                        selectedSet.addAll(screenshots);
                    }
                    // Refreshes the header plus each screenshot below it (a header at 10 with 3
                    // screenshots updates 10 to 13), using payload 1 for a partial rebind, and
                    // then notifies selection listeners.
                    adapter.notifyItemRangeChanged(bindingAdapterPosition, screenshots.size() + 1, Integer.valueOf(1));
                    adapter.notifySelectionChanged();
                }
                return;
            }
        }
    }
}
