/*
 * Shows a scan for groups of similar photos, then lets the user pick photos in those groups and
 * clean them. A fresh start calls requestStoragePermission and records the entry time. A recreated
 * activity reloads the groups through the presenter instead of scanning again. The presenter then
 * drives the screen through the view callbacks: onScanStarted and onScanProgress show the
 * preparing animation and a percentage, onFindComplete fills photoAdapter and shows the bottom
 * bar, and showCleanProgressDialog, updateDeleteProgress and onCleanFinished run the clean.
 * photoAdapter is shared by the grid, by selectionStateHolder (which enables the Clean button) and
 * by the size header.
 */
package ora.lib.similarphoto.ui.activity;

import navigation.OpenRecycleBinClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listeners.CleanPhotosConfirmListener;
import app.listeners.ConfirmCleanClickListener;
import app.listeners.PhotoSpanSizeLookup;
import app.listeners.PhotoToggleListener;

import fragmentargs.FragmentArguments;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import adapter.SimilarPhotoAdapter;
import adapter.SimilarPhotoAdapterListener;

import utils.FileSizeFormatter;
import utils.ScreenUtils;

import pairs.Pair;

import contract.ISimilarPhotoMainPresenter;
import contract.ISimilarPhotoMainView;
import p30.SimilarPhotoPresenter;
import p30.SimilarPhotoView;

import java.util.ArrayList;
import java.util.List;

import photo.recyclebin.PhotoGroup;
import photo.recyclebin.RecycleBinPhotoItem;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ScanAnimationView;
import ora.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;

import ora.photo.ui.PhotoViewFragment;

import storage.manager.ora.R;

import animation.ScanAnimationTask;

import formatting.SizeTextUtils;

import interstitial.ActivityCallbacks;

import activityresult.ActivityResultListener;
import ads.AdManager;

import adtype.AdType;

import mvp.PresenterBinding;

import helpers.CleanRecordHelper;

@PresenterBinding(SimilarPhotoMainPresenter.class)
public class SimilarPhotoMainActivity extends BaseScanActivity<SimilarPhotoPresenter> implements SimilarPhotoView, PhotoViewFragment.AdapterProvider, ActivityResultListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Grid adapter. Its isScanning flag is set true in onCreate and onScanStarted, and cleared
     * once a find or a clean completes. Its selection is what selectionStateHolder checks to
     * enable cleanButton.
     */
    public SimilarPhotoAdapter photoAdapter;
    public ProgressBar loadingProgressBar;
    public View emptyView;
    public View bottomBar;
    public ViewGroup keepBestLayout;
    public Button cleanButton;
    public View preparingView;
    public ScanAnimationView scanAnimationView;
    public TextView preparingDescText;
    public GridLayoutManager layoutManager;
    /**
     * Group whose items and selectedItems back the full-screen viewer through
     * PhotoSelectionCallbacks. Only getCount checks it for null (returning 0); the other callbacks
     * assume it is set.
     */
    public PhotoGroup groupAdapter;

    /**
     * SystemClock.elapsedRealtime value taken in onScanStarted. It is saved and restored across
     * recreation so the debug toast in onFindComplete can report how long the find took.
     */
    public long mFindStartTime;

    public TextView sizeText;
    public TextView sizeUnitText;
    public TextView statusText;

    public ThinkToggleButton keepBestToggle;

    /**
     * These helpers are created once per activity and handed out by reference.
     * preparingDescRunnable must stay the same instance, because removeCallbacks only cancels the
     * exact Runnable that was posted.
     */
    public final SelectionStateHolder selectionStateHolder = new SelectionStateHolder();
    public final PreparingDescRunnable preparingDescRunnable = new PreparingDescRunnable();
    public final PhotoSelectionCallbacks photoSelectionCallbacks = new PhotoSelectionCallbacks();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_photo_main);
        // Preloads the same interstitial placement that finish() later shows, so the ad may be
        // ready when the user leaves.
        AdManager.getInstance().preload(AdType.Interstitial, "I_TR_SimilarPhotos");

        setupTitleBar(false);

        sizeText = findViewById(R.id.tv_size);
        sizeUnitText = findViewById(R.id.tv_size_unit);
        statusText = findViewById(R.id.tv_status);
        // Shifts the unit text down by the difference between the two paints' top-to-ascent gaps,
        // so the unit lines up with the larger number. For example, gaps of 12px for sizeText and
        // 5px for sizeUnitText give a translation of 7px.
        float translateDiff = Math.abs(sizeText.getPaint().getFontMetrics().top - sizeText.getPaint().getFontMetrics().ascent) - Math.abs(sizeUnitText.getPaint().getFontMetrics().top - sizeUnitText.getPaint().getFontMetrics().ascent);
        sizeUnitText.setTranslationY(translateDiff);

        keepBestLayout = findViewById(R.id.fl_keep_best);
        keepBestToggle = findViewById(R.id.tb_keep_best);
        preparingView = findViewById(R.id.v_preparing);
        scanAnimationView = preparingView.findViewById(R.id.preparing_scan_view);
        preparingDescText = preparingView.findViewById(R.id.tv_preparing_desc);
        ThinkRecyclerView recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setHasFixedSize(true);

        // With no item animator, the frequent notifyDataSetChanged calls redraw the grid without
        // change animations.
        recyclerView.setItemAnimator(null);

        // One column per 140dp of screen width, with a floor of 3. A 360dp screen gives 360/140 =
        // 2, raised to 3; a 600dp screen gives 4. onConfigurationChanged repeats this formula.
        int photoSpanCount = Math.max(3, ((int) ScreenUtils.getScreenWidthDp(this)) / 140);
        layoutManager = new GridLayoutManager(this, photoSpanCount);
        layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));

        recyclerView.setLayoutManager(layoutManager);
        photoAdapter = new SimilarPhotoAdapter();
        // The adapter starts in the scanning state with an empty selection, until onFindComplete
        // or onCleanFinished fills it.
        photoAdapter.isScanning = true;
        photoAdapter.selectedCount = 0;
        photoAdapter.selectedSize = 0L;
        photoAdapter.setHasStableIds(true);
        // Check events from the grid reach selectionStateHolder, which enables cleanButton only
        // while the adapter reports selected photos.
        photoAdapter.listener = selectionStateHolder;
        recyclerView.setAdapter(photoAdapter);

        emptyView = findViewById(R.id.v_empty_view);
        emptyView.findViewById(R.id.tv_clean_other_junk).setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.OpenJunkScanFinishOrCleanClickListener(this, 1));

        loadingProgressBar = findViewById(R.id.cpb_loading);
        loadingProgressBar.setIndeterminate(true);

        bottomBar = findViewById(R.id.v_bottom_bar);

        keepBestToggle.setThinkToggleButtonListener(new PhotoToggleListener(this));
        cleanButton = bottomBar.findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new ConfirmCleanClickListener(this));

        // On a fresh launch, the timestamp is written to the "similar_photo" preferences after the
        // permission request. The early return when no editor is available skips only that write,
        // because nothing else follows in this branch.
        if (savedInstanceState == null) {
            setupTitleBar(false);
            requestStoragePermission();

            long now = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor == null) {
                return;
            }

            editor.putLong("last_entered_similar_photos_time", now);
            editor.apply();
        } else {
            setupTitleBar(true);
            mFindStartTime = savedInstanceState.getLong("mFindStartTime");
            preparingView.setVisibility(View.GONE);
            presenterDelegate.getPresenter().loadSimilarPhotos();
        }
    }

    @Override
    public final void onResumeAction() {

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putLong("mFindStartTime", mFindStartTime);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onPhotosLoaded(List<PhotoGroup> groups) {
        loadingProgressBar.setVisibility(View.GONE);
        photoAdapter.setGroups(groups);
    }

    @Override
    public final void onPermissionDenied() {

    }

    @Override
    public final void onScanStarted() {
        preparingView.setVisibility(View.VISIBLE);
        scanAnimationView.post(new ScanAnimationTask(scanAnimationView));
        // The preparing description stays hidden unless the scan is still running 8 seconds later.
        // onScanStopped and onFindComplete cancel this post.
        preparingDescText.postDelayed(preparingDescRunnable, 8000);

        // The bottom bar and the keep-best row are hidden while scanning, and shown again only
        // when a find or clean leaves groups.
        bottomBar.setVisibility(View.GONE);
        keepBestLayout.setVisibility(View.GONE);

        mFindStartTime = SystemClock.elapsedRealtime();

        photoAdapter.isScanning = true;
    }

    @Override
    public final void onScanProgress(int countInfected, int countScanned) {
        // Integer percentage of countScanned over countInfected. For example, 30 of 120 gives
        // 3000/120 = 25, and the header shows 25 with a "%" unit.
        updateSizeText(countScanned * 100 / countInfected, true, 0);
    }

    @Override
    public final int getScanType() {
        return R.string.title_similar_photos;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final String getBackAdPlacement() {
        return null;
    }

    @Override
    public final void onScanStopped() {
        // Tears down the preparing UI in the same order as onFindComplete, then switches the title
        // bar to the loadAd=true variant.
        scanAnimationView.stopAnimation();
        preparingDescText.removeCallbacks(preparingDescRunnable);
        preparingView.setVisibility(View.GONE);

        setupTitleBar(true);
    }

    @Override
    public final void startScan() {
        presenterDelegate.getPresenter().findSimilarPhotos();
    }

    @Override
    public final void updateDeleteProgress(int processedCount) {
        // Finds the dialog by the tag used in showCleanProgressDialog. Progress is dropped if that
        // dialog is not showing.
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("clean_photos_progress_dialog");
        if (progressDialog != null) {
            progressDialog.updateProgress(processedCount);
        }
    }

    @Override
    public final void onCleanFinished(int cleanedCount, long sizeCleaned, ArrayList<PhotoGroup> photoGroups) {
        // Both branches replace the adapter groups, clear the scanning flag and show sizeCleaned
        // in the header. Only an empty result shows the empty view and hides the bottom bar and
        // keep-best row.
        dismissDialogFragment("clean_photos_progress_dialog");

        if (photoGroups.isEmpty()) {
            photoAdapter.setGroups(null);
            photoAdapter.isScanning = false;
            updateSizeText(0, false, sizeCleaned);
            photoAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            keepBestLayout.setVisibility(View.GONE);
        } else {
            photoAdapter.setGroups(photoGroups);
            photoAdapter.isScanning = false;
            updateSizeText(0, false, sizeCleaned);
            photoAdapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.VISIBLE);
            keepBestLayout.setVisibility(View.VISIBLE);
        }

        // The toast reports cleanedCount through the formatted success string, whichever branch
        // ran.
        Toast.makeText(this, getString(R.string.desc_clean_similar_photos_success, cleanedCount), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showCleanProgressDialog(int countToClean, String title) {
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter progressParameter = new ProgressDialogFragment.Parameter();
        progressParameter.message = context.getString(R.string.deleting);
        progressParameter.maxProgress = countToClean;
        // maxProgress is the number of photos to clean. indeterminate is cleared only for a
        // positive count, so a count of 0 keeps the Parameter default.
        if (countToClean > 0) {
            progressParameter.indeterminate = false;
        }
        progressParameter.id = title;
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        FragmentArguments.putParcelable("parameter", progressParameter, progressDialog);
        progressDialog.listener = null;
        // The tag must match the one that updateDeleteProgress and onCleanFinished use to find and
        // dismiss this dialog.
        progressDialog.show(this, "clean_photos_progress_dialog");
    }

    @Override
    public final void onFindComplete(long totalSize, List<PhotoGroup> photoGroups) {
        scanAnimationView.stopAnimation();
        preparingDescText.removeCallbacks(preparingDescRunnable);
        preparingView.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);

        // With no groups, the adapter groups are left untouched. Only the header size, the
        // scanning flag and the empty view change.
        if (photoGroups.isEmpty()) {
            updateSizeText(0, false, totalSize);
            photoAdapter.isScanning = false;
            photoAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        } else {
            photoAdapter.setGroups(photoGroups);
            photoAdapter.isScanning = false;
            updateSizeText(0, false, totalSize);
            // The selection is recomputed right after the new groups are set, and before the grid
            // redraws.
            photoAdapter.updateSelection();
            photoAdapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.VISIBLE);
            keepBestLayout.setVisibility(View.VISIBLE);
            // Each completed find with results turns the keep-best toggle back on.
            keepBestToggle.turnOn(true);
        }

        if (CleanRecordHelper.isDebugEnabled(this)) {
            // Shown only when CleanRecordHelper reports debug enabled. A find started at 10000 ms
            // and finished at 73500 ms shows 63500/1000 = 63s, because integer division truncates.
            Toast.makeText(this, "Find Complete, " + ((SystemClock.elapsedRealtime() - mFindStartTime) / 1000) + "s", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void refreshAdapter() {
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public final void finish() {
        // Leaving the screen always goes through the interstitial. finishPage runs whether the ad
        // is skipped or closed, so both paths end the page.
        ActivityCallbacks.showInterstitialAd(this, "I_TR_SimilarPhotos", new ActivityCallbacks.Callback() {
            @Override
            public final void onAdSkipped() {
                finishPage();
            }

            @Override
            public final void onAdClosed(Activity activity) {
                finishPage();
            }
        });
    }

    @Override
    public final PhotoViewFragment.PhotoSource getPhotoSource() {
        return photoSelectionCallbacks;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the span count with the onCreate formula after a size or orientation change.
        if (layoutManager != null) {
            int photoSpanCount = Math.max(3, (int) ScreenUtils.getScreenWidthDp(this) / 140);
            layoutManager.setSpanCount(photoSpanCount);
        }
    }

    /**
     * Builds a one-entry button list that opens the recycle bin. Only the loadAd=true branch
     * assigns it to titleBar.titleButtons; the false branch keeps the bar's existing buttons and
     * attaches a different click listener.
     */
    public final void setupTitleBar(boolean loadAd) {
        ArrayList<TitleBar.TitleButton> titleActions = new ArrayList<>();
        titleActions.add(new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_recycle_bin),
                new TitleBar.ButtonText(R.string.recycle_bin),
                new OpenRecycleBinClickListener(this)));

        TitleBar titleBar = findViewById(R.id.title_bar);
        if (loadAd) {
            TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
            titleBarConfigure.d(R.string.title_similar_photos);
            titleBar.titleButtons = titleActions;
            titleBarConfigure.f(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 1));
            titleBarConfigure.a();
        } else {
            TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
            titleBarConfigure.d(R.string.title_similar_photos);
            titleBarConfigure.f(new com.applovin.impl.mediation.debugger.ui.testmode.FinishOrCleanJunkClickListener(this, 1));
            titleBarConfigure.a();
        }
    }

    /**
     * When isScanning is true, only percent is used and the header shows it with "%". Otherwise
     * only cleanedSize is used, split by SizeTextUtils into a number and a unit.
     */
    public final void updateSizeText(int percent, boolean isScanning, long cleanedSize) {
        if (isScanning) {
            sizeText.setText(String.valueOf(percent));
            sizeUnitText.setText("%");

            statusText.setText(R.string.scanning);
        } else {
            final Pair sizePair = SizeTextUtils.formatSizePair(cleanedSize);
            sizeText.setText((CharSequence) sizePair.first);
            sizeUnitText.setText((CharSequence) sizePair.second);

            statusText.setText(R.string.photos_totally);
        }
    }

    /**
     * Viewer positions index straight into groupAdapter.items. Selection changes edit
     * groupAdapter.selectedItems without notifying photoAdapter.
     */
    private class PhotoSelectionCallbacks implements PhotoViewFragment.PhotoSource {

        @Override
        public final PhotoViewFragment.PhotoItem getPhotoItem(int position) {
            return (PhotoViewFragment.PhotoItem) groupAdapter.items.get(position);
        }

        @Override
        public final void bindPhoto(PhotoView photoView, int position) {
            RecycleBinPhotoItem photoItem = (RecycleBinPhotoItem) groupAdapter.items.get(position);
            Glide.with(photoView.getContext())
                    .load(photoItem.file)
                    .into(photoView);
        }

        @Override
        public final boolean isSelectable(int position) {
            // Returns true only at the position whose item equals the group's best item.
            return groupAdapter.getBestItem().equals(groupAdapter.items.get(position));
        }

        @Override
        public final boolean isSelected(int position) {
            RecycleBinPhotoItem photoItem = (RecycleBinPhotoItem) groupAdapter.items.get(position);
            return groupAdapter.selectedItems.contains(photoItem);
        }

        /**
         * Adds or removes the item at position in selectedItems, casting it to RecycleBinPhotoItem
         * in both branches.
         */
        @Override
        public final void setSelected(int position, boolean isSelected) {
            if (isSelected) {
                RecycleBinPhotoItem photoItem = (RecycleBinPhotoItem) groupAdapter.items.get(position);
                groupAdapter.selectedItems.add(photoItem);
                return;
            }
            RecycleBinPhotoItem photoItem = (RecycleBinPhotoItem) groupAdapter.items.get(position);
            groupAdapter.selectedItems.remove(photoItem);
        }

        @Override
        public final boolean isSelectionMode() {
            return true;
        }

        @Override
        public final int getCount() {
            return groupAdapter != null ? groupAdapter.getItemCount() : 0;
        }

        @Override
        public final int getSelectedCount() {
            return groupAdapter.selectedItems.size();
        }
    }

    /**
     * Fixed answers for the adapter: selection mode is always on and nothing reports as checked;
     * each check event enables Clean only while some photo is selected.
     */
    private class SelectionStateHolder implements SimilarPhotoAdapterListener {

        @Override
        public void onGroupChecked(PhotoGroup photoGroup, boolean selected) {
            cleanButton.setEnabled(!photoAdapter.getSelectedPhotos().isEmpty());
        }

        @Override
        public void onPhotoChecked(RecycleBinPhotoItem photo, boolean selected) {
            cleanButton.setEnabled(!photoAdapter.getSelectedPhotos().isEmpty());
        }

        @Override
        public boolean isSelectionMode() {
            return true;
        }

        @Override
        public boolean isPhotoChecked(RecycleBinPhotoItem photoItem) {
            return false;
        }

        @Override
        public boolean isPhotoGroupChecked(PhotoGroup photoGroupItem) {
            return false;
        }
    }

    /**
     * Reads the "count" and "size" arguments, which the caller must supply, to describe the clean.
     * The same Bundle is passed to CleanPhotosConfirmListener when the user confirms.
     */
    public static class ConfirmCleanDialog extends com.welvelix.common.ui.dialog.c_2.c_3<SimilarPhotoMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle parameters = getArguments();
            int selectedCount = parameters.getInt("count");
            long sizeToClean = parameters.getLong("size");

            View view = View.inflate(getContext(), R.layout.dialog_confirm_clean_similar_photos, null);
            TextView selectedCountText = view.findViewById(R.id.tv_selected_count_desc);
            TextView totalSizeText = view.findViewById(R.id.tv_total_size_desc);
            selectedCountText.setText(getString(R.string.desc_selected_photos_count, selectedCount));
            totalSizeText.setText(getString(R.string.desc_total_size_of_photos, FileSizeFormatter.format(1, sizeToClean)));

            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.g(R.string.dialog_title_confirm_to_clean);
            builder.y = view;
            builder.e(R.string.clean, new CleanPhotosConfirmListener(this, parameters), true);
            builder.d(R.string.cancel, null);
            return builder.a();
        }
    }

    /**
     * Posted 8 seconds after a scan starts. It does nothing unless it runs before onScanStopped or
     * onFindComplete removes it.
     */
    private class PreparingDescRunnable implements Runnable {

        @Override
        public final void run() {
            preparingDescText.setVisibility(View.VISIBLE);
        }
    }
}
