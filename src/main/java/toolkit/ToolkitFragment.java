/*
 * Shows the tools tab: four grids of feature tiles, a title bar with a custom middle view, and a
 * native ad slot. onCreateView binds the views, onViewCreated preloads the ad for the "N_ToolsTab"
 * placement and fills each grid with tiles sharing one click listener, and onStart refreshes
 * red-dot badges from per-feature preference files. loadNativeAd keeps a single ad entry that
 * onDestroy releases. The feature keys passed when tiles are added are the same keys onStart uses
 * to toggle their badges, so both places must change together.
 */
package toolkit;

import app.core.CallbackAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.ToolkitFeatureClickListener;

import ora.clean.ui.view.ToolkitGridView;
import ora.photo.ui.MvpBaseFragment;

import storage.manager.ora.R;

import ads.AdManager;
import adtype.AdType;

import logging.Logger;

import presenter.PhotoCompressSelectPresenter;

public class ToolkitFragment extends MvpBaseFragment<PhotoCompressSelectPresenter> {
    public static final Logger LOG = Logger.forClass(ToolkitFragment.class);
    public ViewGroup adPlaceholder;
    public TitleBar titleBar;

    /**
     * Created at construction with this fragment, so all four grids report clicks to one listener
     * tied to this instance.
     */
    public final ToolkitFeatureClickListener featureListener = new ToolkitFeatureClickListener(this);

    /**
     * Grid fields are bound in onCreateView and read by onStart and onViewCreated, which depend on
     * that binding having happened.
     */
    public ToolkitGridView gridMain;
    public ToolkitGridView gridNetwork;
    public ToolkitGridView gridSecurity;
    public ToolkitGridView gridMedia;

    public ViewGroup adArea;

    public ViewGroup adContainer;
    /**
     * Held so the ad is loaded at most once and can be destroyed with the fragment.
     */
    public AdManager.AdStackEntry nativeAd;

    @Override
    public final void loadNativeAd() {
        // When no native ad is ready for the placement, the ad area is hidden rather than left
        // empty; when one is ready and none is held, a single load is started.
        if (AdManager.getInstance().isReady(AdType.Native, "N_ToolsTab")) {
            if (this.nativeAd == null) {
                nativeAd = AdManager.getInstance().load(new CallbackAdapter(this));
            }
        } else this.adArea.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_toolkit, container, false);

        // With no context, only the inflated view is returned and every view field stays null.
        if (getContext() == null) {
            return fragmentView;
        }

        titleBar = fragmentView.findViewById(io.bidmachine.R.id.title_bar);

        gridMain = fragmentView.findViewById(R.id.grid_view_1);
        gridNetwork = fragmentView.findViewById(R.id.grid_view_2);
        gridSecurity = fragmentView.findViewById(R.id.grid_view_3);
        gridMedia = fragmentView.findViewById(R.id.grid_view_4);
        adArea = fragmentView.findViewById(R.id.v_ad_area);
        // Ad container and placeholder are looked up inside the ad area rather than the whole
        // layout, so they must be children of that view.
        this.adContainer = adArea.findViewById(R.id.ll_ad_container);
        this.adPlaceholder = adArea.findViewById(R.id.rl_native_ad_placeholder_2);

        return fragmentView;
    }

    @Override
    public final void onDestroy() {

        // Releasing and clearing the entry means loadNativeAd's null check would allow a fresh
        // load later.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Badges are recomputed on every start, so returning from a feature screen updates them
        // without rebuilding the grids.
        Context context = getContext();
        Long currentTime = System.currentTimeMillis();

        //>> redDot show logic
        SharedPreferences selmeMexPrefs = context.getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
        // Flag-based badges stay visible until the feature records it was opened; missing
        // preferences count as never opened.
        gridMain.setRedDotVisible("game_assistant", !(selmeMexPrefs != null && selmeMexPrefs.getBoolean("has_opened_game_assistant", false)));
        SharedPreferences jalriViaPrefs = context.getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        // A missing preferences file or timestamp yields 0, so currentTime minus 0 is far past the
        // limit and the badge shows.
        Long lastEnterJalriViaTime = jalriViaPrefs == null ? 0L : jalriViaPrefs.getLong("last_enter_photo_compress_time", 0L);
        // 72 * 60 * 60 * 1000 = 259,200,000 ms, three days; e.g. last entry four days ago gives
        // about 345,600,000 ms, which exceeds it, so the badge returns.
        gridMedia.setRedDotVisible("photo_compress", (currentTime - lastEnterJalriViaTime) > 72 * 60 * 60 * 1000);
        SharedPreferences videoCompressPrefs = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        Long lastEnterVideoCompressTime = videoCompressPrefs == null ? 0L : videoCompressPrefs.getLong("last_enter_video_compress_time", 0L);
        gridMedia.setRedDotVisible("video_compress", (currentTime - lastEnterVideoCompressTime) > 72 * 60 * 60 * 1000);
        SharedPreferences fenbeVexPrefs = context.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
        Long lastEnterFenbeVexTime = fenbeVexPrefs == null ? 0L : fenbeVexPrefs.getLong("last_enter_swipe_clean_time", 0L);
        gridMedia.setRedDotVisible("swipe_clean", (currentTime - lastEnterFenbeVexTime) > 72 * 60 * 60 * 1000);
        SharedPreferences secureBrowserPrefs = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // Same flag rule as the game assistant tile, read from the "secure_browser" file.
        gridSecurity.setRedDotVisible("secure_browser", !(secureBrowserPrefs != null && secureBrowserPrefs.getBoolean("has_entered_secure_browser", false)));
        SharedPreferences photoPrivacyPrefs = context.getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        Long lastEnterPhotoPrivacyTime = photoPrivacyPrefs == null ? 0L : photoPrivacyPrefs.getLong("last_enter_photo_privacy_time", 0L);
        // Same three-day rule as the media tiles, applied to the photo privacy tile on the
        // security grid.
        gridSecurity.setRedDotVisible("photo_privacy", (currentTime - lastEnterPhotoPrivacyTime) > 72 * 60 * 60 * 1000);
        //<<
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Preloading here gives the placement time to become ready before loadNativeAd checks it.
        AdManager.getInstance().preload(AdType.Native, "N_ToolsTab");

        // Inflated with a null parent, so layout params from the parent are not applied to the
        // middle view.
        View titleContentView = LayoutInflater.from(getContext()).inflate(R.layout.v_tools_titlebar_middle, null);
        TitleBar.Configure configure = titleBar.getConfigure();
        // Custom middle view of the title bar
        titleBar.C = titleContentView;
        // Called after the custom view is stored on the title bar, using the configure object
        // fetched just before.
        configure.a();

        Context mainContext = gridMain.getContext();
        // Each call passes the grid's own inflater, an index from showLine, the tile key, icon,
        // tint colour and title; the key "game_assistant" is the one onStart uses for its badge.
        gridMain.addFeatureItem(gridMain.inflater, gridMain.showLine(0), "game_assistant", R.drawable.ic_vector_feature_game_assistant, R.color.feature_icon_orange, mainContext.getString(R.string.title_game_boost));
        gridMain.addFeatureItem(gridMain.inflater, gridMain.showLine(1), "app_manager", R.drawable.ic_vector_feature_app_manager, R.color.feature_icon_green, mainContext.getString(R.string.title_app_manager));
        gridMain.addFeatureItem(gridMain.inflater, gridMain.showLine(2), "app_diary", R.drawable.ic_vector_feature_app_diary, R.color.feature_icon_blue, mainContext.getString(R.string.title_app_diary));
        gridMain.addFeatureItem(gridMain.inflater, gridMain.showLine(3), "device_status", R.drawable.ic_vector_feature_device_status, R.color.feature_icon_green, mainContext.getString(R.string.title_device_info));
        gridMain.addFeatureItem(gridMain.inflater, gridMain.showLine(4), "notification_cleaner", R.drawable.ic_vector_feature_notification_cleaner, R.color.feature_icon_purple, mainContext.getString(R.string.title_notification_clean));
        gridMain.addFeatureItem(gridMain.inflater, gridMain.showLine(5), "recent_apps", R.drawable.ic_vector_feature_recent_apps, R.color.feature_icon_orange, mainContext.getString(R.string.title_recent_apps));

        Context networkContext = gridNetwork.getContext();
        // Network tiles are indexed 0 to 2 in the order added.
        gridNetwork.addFeatureItem(gridNetwork.inflater, gridNetwork.showLine(0), "network_traffic", R.drawable.ic_vector_feature_network_traffic, R.color.feature_icon_blue, networkContext.getString(R.string.title_network_traffic));
        gridNetwork.addFeatureItem(gridNetwork.inflater, gridNetwork.showLine(1), "network_speed_test", R.drawable.ic_vector_feature_speed_test, R.color.feature_icon_orange, networkContext.getString(R.string.title_network_speed_test));
        gridNetwork.addFeatureItem(gridNetwork.inflater, gridNetwork.showLine(2), "wifi_security", R.drawable.ic_vector_feature_wifi_security, R.color.feature_icon_purple, networkContext.getString(R.string.title_wifi_security));

        Context securityContext = gridSecurity.getContext();
        // Keys "secure_browser" and "photo_privacy" here must match the badge keys used in
        // onStart.
        gridSecurity.addFeatureItem(gridSecurity.inflater, gridSecurity.showLine(0), "app_lock", R.drawable.ic_vector_feature_app_lock, R.color.feature_icon_orange, securityContext.getString(R.string.title_app_lock));
        gridSecurity.addFeatureItem(gridSecurity.inflater, gridSecurity.showLine(1), "secure_browser", R.drawable.ic_vector_feature_secure_browser, R.color.feature_icon_blue, securityContext.getString(R.string.title_secure_browser));
        gridSecurity.addFeatureItem(gridSecurity.inflater, gridSecurity.showLine(2), "permission_manager", R.drawable.ic_vector_feature_permission_manager, R.color.feature_icon_green, securityContext.getString(R.string.title_permission_manager));
        gridSecurity.addFeatureItem(gridSecurity.inflater, gridSecurity.showLine(3), "file_shredder", R.drawable.ic_vector_feature_file_shredder, R.color.feature_icon_purple, securityContext.getString(R.string.title_file_shredder));
        gridSecurity.addFeatureItem(gridSecurity.inflater, gridSecurity.showLine(4), "photo_privacy", R.drawable.ic_vector_feature_photo_privacy, R.color.feature_icon_orange, securityContext.getString(R.string.title_photo_privacy));

        Context mediaContext = gridMedia.getContext();
        // Media grid holds nine tiles indexed 0 to 8; three of them carry the time-based badges.
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(0), "similar_photos", R.drawable.ic_vector_feature_similar_photos, R.color.feature_icon_purple, mediaContext.getString(R.string.title_similar_photos));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(1), "big_files", R.drawable.ic_vector_feature_big_files, R.color.feature_icon_blue, mediaContext.getString(R.string.title_big_files));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(2), "whatsapp_cleaner", R.drawable.ic_vector_feature_whatsapp_cleaner, R.color.feature_icon_green, mediaContext.getString(R.string.title_whatsapp_cleaner));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(3), "duplicate_files_cleaner", R.drawable.ic_vector_feature_duplicate_files, R.color.feature_icon_blue, mediaContext.getString(R.string.title_duplicate_files_cleaner));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(4), "empty_folder_cleaner", R.drawable.ic_vector_feature_empty_folder, R.color.feature_icon_orange, mediaContext.getString(R.string.title_empty_folder_cleaner));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(5), "screenshot_clean", R.drawable.ic_vector_feature_screenshots_clean, R.color.feature_icon_purple, mediaContext.getString(R.string.title_screenshot_clean));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(6), "photo_compress", R.drawable.ic_vector_feature_photo_compress, R.color.feature_icon_orange, mediaContext.getString(R.string.title_photo_compress));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(7), "video_compress", R.drawable.ic_vector_feature_video_compress, R.color.feature_icon_green, mediaContext.getString(R.string.title_video_compress));
        gridMedia.addFeatureItem(gridMedia.inflater, gridMedia.showLine(8), "swipe_clean", R.drawable.ic_vector_feature_swipe_clean, R.color.feature_icon_blue, mediaContext.getString(R.string.title_swipe_clean));

        // The same listener instance is attached to every grid, so a tile tap from any section
        // reaches one handler.
        gridMain.setFeatureItemListener(this.featureListener);
        gridNetwork.setFeatureItemListener(this.featureListener);
        gridSecurity.setFeatureItemListener(this.featureListener);
        gridMedia.setFeatureItemListener(this.featureListener);

    }

}
