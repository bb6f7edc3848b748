package app.mireria.listener;

import android.view.View;

import ads.AdManager;

import androidx.core.content.ContextCompat;

import ora.lib.junkclean.ui.activity.CleanJunkActivity;

import storage.manager.ora.R;

/**
 * Banner-ad-showed callback for {@link CleanJunkActivity}: it hides the banner placeholder and
 * paints the banner container in {@code banner_ad_placeholder_bg}.
 */
public final class AdPlaceholderListener implements AdManager.AdShowedListener {

    public final CleanJunkActivity activity;

    public AdPlaceholderListener(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        // GONE rather than INVISIBLE, so the placeholder stops taking space in the layout.
        activity.bannerPlaceholder.setVisibility(View.GONE);
        // The color is looked up through the activity context each time the callback runs.
        activity.bannerContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.banner_ad_placeholder_bg));
    }
}
