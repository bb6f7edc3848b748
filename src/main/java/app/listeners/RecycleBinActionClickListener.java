/*
 * Performs one of three click actions chosen by actionId on the stored activity. It can restore
 * the selected recycle-bin photos through the presenter and log restore_similar_photos with a
 * range label of their count, open the store's subscription management page, or close the privacy
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.Analytics;
import helper.AppStoreHelper;
import ora.lib.main.ui.activity.PrivacyActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

public final class RecycleBinActionClickListener implements View.OnClickListener {
    public final ThemedBaseActivity activity;
    /**
     * 0 restores photos, 1 opens subscriptions, and any other value finishes the PrivacyActivity;
     * the activity passed in must match.
     */
    public final int actionId;

    public RecycleBinActionClickListener(ThemedBaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int actionId = this.actionId;
        ThemedBaseActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                SimilarPhotoRecycleBinActivity activity1 = (SimilarPhotoRecycleBinActivity) activity;
                ArrayList photoArrayList
                        = activity1.photoAdapter.getSelectedPhotos();
                // restorePhotos is called without an emptiness check, unlike the delete path, and
                // the analytics event is sent after the list is handed off.
                activity1.presenterHolder.getPresenter().restorePhotos(photoArrayList);
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("range", AppStoreHelper.getRangeLabel(photoArrayList.size()));
                analytics.sendEvent("restore_similar_photos", params);
                return;
            }
            case 1: {
                DemoLicenseUpgradeActivity activity1 = (DemoLicenseUpgradeActivity) activity;
                String subscriptionsUrl = "https://play.google.com/store/account/subscriptions";
                // The VIEW intent lets the system choose which app opens the link; if none can,
                // startActivity throws ActivityNotFoundException.
                activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(subscriptionsUrl)));
                return;
            }
            default: {
                PrivacyActivity activity1 = (PrivacyActivity) activity;
                activity1.finish();
            }
        }
    }
}
