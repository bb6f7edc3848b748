/*
 * Lists the scanned photos in a grid of groups, each under its own header row, lets the user
 * select photos and reports how many had their location removed. onCreate configures the title
 * bar, requests storage permission and wires the PhotoAdapter, the select-all area, the clear
 * button and the grid. startScan asks the presenter to refresh, and showPhotos fills the adapter
 * with the groups plus a flat photoItems list in the same order. selectionCallback exposes that
 * flat list to a PhotoViewFragment and writes its selection changes back into the groups. finish
 * shows an interstitial ad before leaving.
 */
package ora.lib.photoprivacy.ui.activity;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import elvifen.ui.callback.ActionClickListener;

import ads.ActivityCallbacks;

import analytics.Analytics;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import args.ArgumentUtils;

import bottomsheet.BaseBottomSheetFragment;

import com.applovin.impl.CloseClipboardOrSelectAllPhotosClickListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import im.AppExecutors;
import common.Logger;

import ui.scroller.FastScrollerUtils;

import app.recycler.GroupedAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import mvp.PresenterBinding;

import navigation.MainNavigationListener;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.photoprivacy.ui.presenter.PhotoPrivacyMainPresenter;

import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback;

import photoprivacyadapter.PhotoAdapter;

import photoprivacycontract.PhotoPrivacyMainView;
import photoprivacycontract.PhotoPrivacyPresenter;

import app.browser.model.ImageInfo;
import app.browser.model.ImageInfoList;

import photoprivacyui.AddressLoader;
import photoprivacyui.GotItClickListener;
import photoprivacyui.HeaderSpanSizeLookup;
import photoprivacyui.LocationClickListener;
import photoprivacyui.OpenMapClickListener;
import photoprivacyui.ScrollerCallback;

import ora.photo.ui.PhotoViewFragment;

import storage.manager.ora.R;

import util.DensityUtils;
import util.DeviceUtils;

import viewutils.ViewUtils;

@PresenterBinding(PhotoPrivacyMainPresenter.class)
public class PhotoPrivacyMainActivity extends BaseScanActivity<PhotoPrivacyPresenter> implements PhotoPrivacyMainView, OnRequestPermissionsResultCallback, PhotoViewFragment.AdapterProvider {
    public static final int DEFAULT_INT;
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    public View emptyView;
    public ImageCheckBox selectAllCheckBox;
    public View bottomBar;
    public Button clearButton;
    /**
     * Flat-index view of the adapter for a PhotoViewFragment. Reads go straight to photoItems;
     * selection is read from the adapter's selected set and written into the owning group's
     * selection set.
     */
    public final PhotoViewFragment.PhotoSource selectionCallback = new PhotoViewFragment.PhotoSource() {
        @Override
        public final int getCount() {
            return adapter.photoItems.size();
        }

        @Override
        public final boolean isSelected(int paramAnonymousInt) {
            ImageInfo localImage = (ImageInfo) adapter.photoItems.get(paramAnonymousInt);
            return adapter.getSelectedImages().contains(localImage);
        }

        @Override
        public final PhotoViewFragment.PhotoItem getPhotoItem(int paramAnonymousInt) {
            return (PhotoViewFragment.PhotoItem) adapter.photoItems.get(paramAnonymousInt);
        }

        @Override
        public final boolean isSelectionMode() {
            // The viewer is always in selection mode on this screen.
            return true;
        }

        @Override
        public final int getSelectedCount() {
            return adapter.getSelectedImages().size();
        }

        @Override
        public final void bindPhoto(PhotoView paramAnonymousPhotoView, int paramAnonymousInt) {
            ImageInfo localImage = (ImageInfo) adapter.photoItems.get(paramAnonymousInt);
            Glide.with(paramAnonymousPhotoView.getContext()).load(localImage.path).into(paramAnonymousPhotoView);
        }

        @Override
        public final void setSelected(int n, boolean paramAnonymousBoolean) {
            final PhotoAdapter adapter1 = adapter;
            final List<ImageInfoList> localList = adapter1.groups;
            // Map the flat photo index to its adapter position, counting one header row per group
            int adapterPosition = 0;
            int offset = 0;
            int childCount = 0;
            // Example with groups of 2 and 3 photos and n = 3. The first group takes rows 0 to 2
            // with its first photo at row 1, so offset becomes 3. The second group's first photo
            // sits at row 4 and n is its second photo, giving 4 + 3 - 2 = 5. headerPosition is the
            // row just after a group's header. If n is past the last photo, the loop ends and
            // adapterPosition stays 0.
            for (ImageInfoList group : localList) {
                int headerPosition = offset + 1;
                int size = group.items.size();
                int nextCount = childCount + size;
                if (nextCount > n) {
                    adapterPosition = headerPosition + n - childCount;
                    break;
                }
                offset = headerPosition + size;
                childCount = nextCount;
            }
            // The two header terms cancel, so n3 equals adapterPosition.
            int n3 = (adapter1.hasHeader() ? 1 : 0) + adapterPosition - (adapter1.hasHeader() ? 1 : 0);
            // Turns the adapter row back into a group index and a child index inside that group
            // for the lookups below.
            GroupedAdapter.Position localPosition = GroupedAdapter.GroupHelper.findPosition(n3, localList);
            ImageInfoList localGroupedItem = (ImageInfoList) adapter1.getItem(localPosition.group);
            if (localGroupedItem != null) {
                ImageInfo localChildItem = (ImageInfo) localGroupedItem.getItem(localPosition.child);
                if (localChildItem != null) {
                    // Selection lives in each group's set, so this add or remove changes what
                    // getSelectedImages and getSelectedCount report.
                    HashSet localSet = localGroupedItem.selection;
                    if (paramAnonymousBoolean) {
                        localSet.add(localChildItem);
                    } else {
                        localSet.remove(localChildItem);
                    }
                    // Rebinds the photo's row and, stepping back child + 1 rows, its group header
                    // row, both with payload 1. In the example, row 5 with child 1 gives header
                    // row 3.
                    adapter1.notifyItemChanged((adapter1.hasHeader() ? 1 : 0) + n3, Integer.valueOf(1));
                    adapter1.notifyItemChanged((adapter1.hasHeader() ? 1 : 0) + n3 - localPosition.child - 1, Integer.valueOf(1));
                    adapter1.updateSelection();
                }
            }
        }
    };

    static {
        DEFAULT_INT = 0;
        Logger.create(PhotoPrivacyMainActivity.class);
    }

    @Override
    public final int getScanType() {
        // The scan type is reported as this screen's title string resource.
        return R.string.title_photo_privacy;
    }

    @Override
    public final void startScan() {
        // Scanning here means asking the presenter to reload the photo list.
        presenterDelegate.getPresenter().refreshPhotos();
    }

    @Override
    public final void onPermissionDenied() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_privacy_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setBackListener(new MainNavigationListener(this, 1));
        configure.setTitle(R.string.title_photo_privacy);
        configure.apply();

        requestStoragePermission();

        adapter = new PhotoAdapter();
        // Gives the adapter a way back to this activity.
        adapter.activityRef = new ActivityRef(this);

        emptyView = findViewById(R.id.v_empty_view);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        bottomBar = findViewById(R.id.v_bottom_bar);
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new ActionClickListener(this, 1));

        findViewById(R.id.v_select_all_area).setOnClickListener(new CloseClipboardOrSelectAllPhotosClickListener(this, 2));

        recyclerView = findViewById(R.id.rv_images);
        // One column per 140dp of screen width, but never fewer than 3. A 360dp screen gives 2,
        // raised to 3; a 720dp screen gives 5.
        int i = Math.max(3, (int) DeviceUtils.getScreenWidthDp(this) / 140);
        GridLayoutManager localGridLayoutManager = new GridLayoutManager(this, i);
        localGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, localGridLayoutManager));
        recyclerView.setLayoutManager(localGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        FastScrollerUtils.attachFastScroller(recyclerView, false, new ScrollerCallback(this));
        Analytics.getInstance().sendEvent("ACT_PhotoPrivacyStartToUse", null);
        long l = System.currentTimeMillis();
        // Records when the screen was last entered. The "photo_privacy" file is private to the app.
        SharedPreferences localSharedPreferences = getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = null;
        // Without preferences or an editor, the timestamp is skipped. This early return is the
        // last step of onCreate, so nothing else is lost.
        if (localSharedPreferences != null) {
            localEditor = localSharedPreferences.edit();
        }
        if (localEditor == null) {
            return;
        }
        localEditor.putLong("last_enter_photo_privacy_time", l);
        localEditor.apply();

    }

    @Override
    public final void showPhotos(List<ImageInfoList> groups) {
        // A null or empty list shows the empty view and hides both the grid and the bottom bar,
        // leaving the adapter's previous data in place.
        if (groups == null || groups.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.setGroups(groups);
        // photoItems is rebuilt from scratch in group order, which is the order setSelected's
        // index mapping walks.
        adapter.photoItems.clear();
        for (ImageInfoList content : groups) {
            adapter.photoItems.addAll(content.items);
        }
        Integer count = adapter.photoItems.size();
        // Both branches store the same count. An existing header row is refreshed, otherwise row 0
        // is reported as inserted.
        if (adapter.hasHeader()) {
            adapter.itemCount = count;
            adapter.notifyItemChanged(0);
        } else {
            adapter.itemCount = count;
            adapter.notifyItemInserted(0);
        }

        // A full refresh follows anyway, then updateSelection runs on the new groups.
        adapter.notifyDataSetChanged();
        adapter.updateSelection();
    }

    @Override
    public final void showLoading() {
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = context.getString(io.bidmachine.R.string.loading);
        parameter.indeterminate = true;
        // The dialog cannot be cancelled by the user, so it stays until hideLoading dismisses it.
        parameter.cancelable = false;
        parameter.title = null;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        ArgumentUtils.putArgument("parameter", parameter, fragment);
        fragment.listener = null;
        // The tag must match the one hideLoading looks up.
        fragment.showDialog(this, "progress_dialog_loading");
    }

    @Override
    public final void hideLoading() {
        // If no dialog with that tag is showing, nothing happens.
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("progress_dialog_loading");
        if (dialogFragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) dialogFragment).dismissDialog(this);
        }
    }

    @Override
    public final void finish() {
        // Leaving goes through the interstitial first. Both the completion and the ad-closed
        // callbacks end in finishPage, so the screen closes either way.
        ActivityCallbacks.showInterstitialAd(this, "I_PhotoPrivacy", new ActivityCallbacks.Callback() {
            @Override
            public final void onComplete() {
                finishPage();
            }

            @Override
            public final void onAdClosed(Activity activity) { finishPage(); }
        });
    }

    @Override
    public final PhotoViewFragment.PhotoSource getPhotoSource() {
        // The viewer always gets the single shared callback above.
        return selectionCallback;
    }

    @Override
    public final void onRemoveResult(int itemCount, int cleanedCount) {
        // The success toast appears only when every photo was cleaned. Otherwise the message gets
        // cleanedCount and the failed rest itemCount - cleanedCount.
        if (itemCount == cleanedCount) {
            Toast.makeText(this, R.string.location_remove_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.location_remove_failure, cleanedCount, itemCount - cleanedCount), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResumeAction() {

    }

    @Override
    public final String getBackAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Bottom sheet for one photo's location, built from arguments holding the photo path, latitude
     * and longitude. It shows the coordinates, an optional maps link and a map preview with the
     * address.
     */
    public static class LocationDetailDialogFragment extends BaseBottomSheetFragment<PhotoPrivacyMainActivity> {
        public WebView webView;

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            Context context;
            View view = layoutInflater.inflate(R.layout.sheet_photo_privacy_location_detail, viewGroup, false);
            // Without arguments or a context, the inflated layout is returned with nothing filled
            // in.
            if (getArguments() != null && (context = view.getContext()) != null) {
                TextView locationTv = view.findViewById(R.id.tv_location);
                TextView latlongTv = view.findViewById(R.id.tv_latlong);
                TextView openInMap = view.findViewById(R.id.tv_open_in_google_map);
                ImageView locationIv = view.findViewById(R.id.iv_location);
                webView = view.findViewById(R.id.v_webview);
                webView.setOutlineProvider(new RoundedOutlineProvider()); //圆角剪裁
                webView.setClipToOutline(true);
                String dataHandler = getArguments().getString("photo_path");
                final double double1 = getArguments().getDouble("location_longitude");
                final double double2 = getArguments().getDouble("location_latitude");
                // Shown in the device locale with two decimals, so 48.8584, 2.2945 reads 48.86,
                // 2.29, with decimal commas in some locales.
                latlongTv.setText(String.format(Locale.getDefault(), "%.2f, %.2f", double2, double1));
                view.findViewById(R.id.btn_got_it).setOnClickListener(new GotItClickListener(this, 0));
                //google map
                Uri intentUri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f", double2, double1));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, intentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // The maps link is shown only if some activity can handle the intent; otherwise it
                // is hidden.
                if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                    openInMap.setVisibility(View.VISIBLE);
                    ViewUtils.expandTouchArea(DensityUtils.dpToPx(10.0f), openInMap);
                    openInMap.setOnClickListener(new OpenMapClickListener(context, mapIntent, 0));
                } else {
                    openInMap.setVisibility(View.GONE);
                }

                // Without WebView support, both the map preview and the address line are hidden
                // and nothing is loaded.
                if (!DeviceUtils.isWebViewSupported(context)) {
                    webView.setVisibility(View.GONE);
                    locationTv.setVisibility(View.GONE);
                } else {
                    // Longitude comes first for these two calls, while LocationMapWebViewClient
                    // below takes latitude first.
                    locationIv.setOnClickListener(new LocationClickListener(double1, double2, context, dataHandler));
                    // The address lookup runs on a background executor and is handed the location
                    // text view.
                    AppExecutors.executor.execute(new AddressLoader(context, double1, double2, locationTv));

                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("file:///android_asset/photo_privacy/map.html");
                    webView.setWebViewClient(new LocationMapWebViewClient(double2, double1, context, dataHandler));
                    webView.setOnTouchListener(new ImageTouchListener(locationIv));
                }
            }

            return view;
        }

        @Override
        public final void onDestroy() {
            // Releases the sheet's WebView when the fragment is destroyed; the field is null if
            // the view was never created.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }

            super.onDestroy();
        }

    }
}
