/*
 * Handles two click actions. Code 0 treats the target as a VideoInfo and opens the video player on
 * its file path, and any other code finishes a license upgrade activity.
 */
package app.ui.listener3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import common.Logger;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;


    public ViewClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoInfo videoInfo = (VideoInfo) this.target;
                // The clicked view's context starts the player. The path travels under the extra
                // key vpa:path, which the player has to read with the same key.
                Context context = view.getContext();
                String str = videoInfo.data;
                int i = VideoPlayerActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("vpa:path", str);
                context.startActivity(intent);
                break;
            default:
                AppLicenseUpgradeActivity appLicenseUpgradeActivity = (AppLicenseUpgradeActivity) this.target;
                logging.Logger logger = AppLicenseUpgradeActivity.LOG;
                appLicenseUpgradeActivity.finish();
                break;
        }
    }
}
