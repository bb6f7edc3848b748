/*
 * Handles a deferred click on a home feature tile: it clears the pending-click flag, hides the
 * tile's red dot, and when FeatureAvailability.dialog returns true for the feature, saves a value
 * under a per-feature key in the "main" preferences and tracks an analytics click event.
 */
package wu;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;


import tracking.Analytics;
import app.core.ValueAdapterFactory;
import app.log.Logger;

import apphelper.CleanRecordHelper;
import ora.clean.record.FeatureAvailability;
import ora.clean.ui.callback.HomeFeatureCallback;
import ora.clean.ui.view.HomeFeaturesView;

import toolkit.HomeFragment;

public final class FeatureClickRunnable implements Runnable {
    public final HomeFeaturesView.FeatureClickHandler holder;
    public final View itemView;

    public FeatureClickRunnable(HomeFeaturesView.FeatureClickHandler holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        HomeFeaturesView featuresView = this.holder.view;
        // The flag is cleared before the listener check, so a click with no listener still resets
        // it.
        featuresView.clickPending = false;
        if (featuresView.listener == null) {
            return;
        }

        View itemView = this.itemView;
        // The item view's tag must be a FeatureViewHolder, and the listener a HomeFeatureCallback
        // whose fragment is a HomeFragment, or these casts throw ClassCastException.
        HomeFeaturesView.FeatureViewHolder viewHolder = (HomeFeaturesView.FeatureViewHolder) itemView.getTag();

        HomeFeatureCallback callback = (HomeFeatureCallback) featuresView.listener;
        String desiredActivity = viewHolder.featureId;
        HomeFragment context = (HomeFragment) callback.fragment;

        HomeFragment.logger.debug("==> onFeatureClick: " + desiredActivity);

        // Always hide the dot
        View dot = (View) featuresView.featureViews.get(desiredActivity);
        // Features with no view registered under their id are skipped.
        if (dot != null) {
            HomeFeaturesView.FeatureViewHolder dotHolder = (HomeFeaturesView.FeatureViewHolder) dot.getTag();
            dotHolder.redDotView.setVisibility(View.GONE);
        }

        if (FeatureAvailability.dialog(desiredActivity, context.getActivity(), null)) {
            // Remember when this feature was last entered from the home page
            Context fragmentContext = context.getContext();
            // The value stored is whatever CleanRecordHelper.getLastCleanTime returns for this
            // context.
            int status = CleanRecordHelper.getLastCleanTime(context.getContext());
            // The feature id is appended with no separator, giving one key per feature.
            String key = "last_enter_from_home_time" + desiredActivity;
            SharedPreferences.Editor editor = null;
            SharedPreferences pref = fragmentContext.getSharedPreferences("main", Context.MODE_PRIVATE);

            if (pref != null) {
                editor = pref.edit();
            }

            if (editor != null) {
                editor.putInt(key, status);
                editor.apply();
            }

            // The event is tracked only on this branch, with from set to Home and to set to the
            // feature id.
            Analytics.getInstance().track("CLK_HomePage_FeatureItem", ValueAdapterFactory.mapOf(
                    "from", "Home", "to", desiredActivity
            ));
            return;
        }

    }
}
