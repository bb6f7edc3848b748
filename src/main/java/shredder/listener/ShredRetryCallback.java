/*
 * When the result step continues, shows the shred result for the holder's activity with the failed
 * files through the static ShredFileActivity.showShredResult.
 */
package shredder.listener;

import java.util.List;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import shredmodel.ShredItem;

public final class ShredRetryCallback implements PerformCleanActivity.ResultCallback {
    public final ShredDismissAnimatorListener holder;
    public final List<ShredItem> failedFiles;


    public ShredRetryCallback(ShredDismissAnimatorListener holder, List<ShredItem> files) {
        this.holder = holder;
        this.failedFiles = files;
    }

    @Override
    public void onContinue() {
        ShredFileActivity.showShredResult(this.holder.activity, this.failedFiles);
    }

}
