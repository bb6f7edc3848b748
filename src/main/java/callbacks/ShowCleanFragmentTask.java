package callbacks;

import android.widget.ImageView;

import model.AdPlacementHelper;
import model.CompressResultInfo;
import ora.lib.common.ui.activity.PerformCleanActivity;

/**
 * Adds the clean fragment once the delay its page asked for has passed.
 */
public final class ShowCleanFragmentTask implements Runnable {
    public final PerformCleanActivity activity;
    public final int showCleanType;
    public final CompressResultInfo compressResultInfo;
    public final AdPlacementHelper adPlacementHelper;
    public final ImageView iconView;
    public final int containerId;

    public ShowCleanFragmentTask(PerformCleanActivity activity, int showCleanType, CompressResultInfo compressResultInfo,
                                 AdPlacementHelper adPlacementHelper, ImageView iconView, int containerId) {
        this.activity = activity;
        this.showCleanType = showCleanType;
        this.compressResultInfo = compressResultInfo;
        this.adPlacementHelper = adPlacementHelper;
        this.iconView = iconView;
        this.containerId = containerId;
    }

    @Override
    public void run() {
        activity.showCleanFragment(showCleanType, containerId, compressResultInfo, adPlacementHelper, iconView, 0);
    }
}
