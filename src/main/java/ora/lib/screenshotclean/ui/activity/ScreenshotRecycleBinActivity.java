/*
 * Shows the screenshots held in the recycle bin as a grid split into groups, lets the user select
 * them, and restores or permanently deletes the selection through the presenter. onCreate wires
 * the title bar, the two action buttons and the grid, then asks the presenter for a fresh load.
 * The presenter answers through showRecycleBinItems and the show, update and dismiss progress
 * callbacks. The adapter's group list and its flat screenshots list are shared state: the grid
 * renders groups, while the full-screen gallery addresses items by their index in the flat list
 * and maps selection back onto the groups. On finish, the activity reports through its result code
 * whether anything was restored.
 */
package ora.lib.screenshotclean.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activityresult.ActivityResultListener;

import fragmentargs.FragmentArguments;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import utils.DateUtils2;

import compat.ColorCompat;

import groupadapter.ItemGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import mvpannotation.RequiresPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.screenshotclean.model.RecycleBinScreenshot;
import ora.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import ora.photo.ui.PhotoViewFragment;

import screenshotadapter.ScreenshotAdapter;

import screenshotcontract.RecycleBinPresenterContract;
import screenshotcontract.RecycleBinViewContract;

import screenshotfiles.ScreenshotPaths;

import screenshotgroup.ScreenshotGroupState;

import screenshotlisteners.BackClickListener;
import screenshotlisteners.ConfirmDeleteClickListener;
import screenshotlisteners.DeleteClickListener;
import screenshotlisteners.GroupSpanSizeLookup;
import screenshotlisteners.RestoreClickListener;

import storage.manager.ora.R;

@RequiresPresenter(ScreenshotRecycleBinPresenter.class)
public class ScreenshotRecycleBinActivity extends AppBaseActivity<RecycleBinPresenterContract> implements RecycleBinViewContract, PhotoViewFragment.AdapterProvider, ActivityResultListener {
    public static final String deleteRequestId = String.valueOf(23082502);
    public static final String restoreRequestId = String.valueOf(23082503);
    public View contentView;
    public View emptyView;
    public View restoreButton;
    public View deleteButton;
    public GridLayoutManager layoutManager;
    public ScreenshotAdapter adapter;
    /**
     * Set once any restore finishes with at least one item, and never cleared afterwards; finish()
     * turns it into the result code.
     */
    public boolean hasRestored = false;

    public final AdapterListener adapterListener = new AdapterListener();
    public final ScreenshotGalleryListener galleryListener = new ScreenshotGalleryListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot_recycle_bin);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_recycle_bin);
        configure.setBackListener(new BackClickListener(this, 0));
        configure.apply();
        contentView = findViewById(R.id.v_main);
        emptyView = findViewById(R.id.v_empty_view);
        restoreButton = findViewById(R.id.btn_restore);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new DeleteClickListener(this, 0));
        restoreButton.setOnClickListener(new RestoreClickListener(this, 0));
        RecyclerView rv = findViewById(R.id.rv_recycled_screenshots);
        // One column per 140 dp of screen width, never fewer than 3. The cast applies before the
        // integer division, so a 360 dp screen gives 360/140 = 2, which is raised to 3, and an 840
        // dp screen gives 6.
        int spanCount = Math.max(3, (int) DateUtils2.getScreenWidthDp(this) / 140);
        layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setSpanSizeLookup(new GroupSpanSizeLookup(this));
        rv.setLayoutManager(layoutManager);
        adapter = new ScreenshotAdapter();
        // The adapter reports selection counts to this listener, which enables or disables the
        // restore and delete buttons.
        adapter.listener = adapterListener;
        rv.setAdapter(adapter);
        StateManager.getInstance().setEnabled(true);
        // Passing false skips any list the presenter has cached and starts a background load; the
        // results come back through showRecycleBinItems.
        presenterDelegate.getPresenter().loadRecycleBinScreenshots(false);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Guarded because the layout manager exists only once onCreate has run. The column count
        // is recomputed with the same formula after rotation or resizing.
        if (layoutManager != null) {
            int spanCount = Math.max(3, (int) DateUtils2.getScreenWidthDp(this) / 140);
            layoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showRecycleBinItems(List<ScreenshotGroupState> groupItems) {
        // An empty list shows only the empty view, and a non-empty list shows only the content.
        emptyView.setVisibility(groupItems.isEmpty() ? View.VISIBLE : View.GONE);
        contentView.setVisibility(groupItems.isEmpty() ? View.GONE : View.VISIBLE);
        ScreenshotAdapter adapter = this.adapter;
        adapter.setGroups(groupItems, false);
        // Selection is cleared on every reload, so a refreshed list always starts with nothing
        // selected.
        adapter.clearSelection();
        // The flat list is rebuilt in group order; gallery positions index into it, and
        // setSelected walks the groups assuming that same order.
        final ArrayList<RecycleBinScreenshot> screenshots = adapter.screenshots;
        screenshots.clear();
        for (ScreenshotGroupState screenshotGroupState : groupItems) {
            screenshots.addAll(screenshotGroupState.screenshots);
        }
        // The full refresh runs first, then the selection notice, so the cleared selection is
        // reported against the new data.
        adapter.notifyDataSetChanged();
        adapter.notifySelectionChanged();
    }

    @Override
    public final void showRestoreProgress(int selectedCount) {
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = getApplicationContext().getString(R.string.restoring);
        // The count becomes the dialog's maximum. Only a positive count switches it to a
        // determinate bar; zero items leaves the indeterminate setting at the Parameter default.
        if ((parameter.maxProgress = selectedCount) > 0L) {
            parameter.indeterminate = false;
        }
        parameter.id = restoreRequestId;

        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArguments.putParcelable("parameter", parameter, fragment);
        fragment.listener = null;
        // The tag must match the one that updateRestoreProgress and dismissRestoreProgress use to
        // find this dialog.
        fragment.show(getSupportFragmentManager(), "restore_screenshots_progress_dialog");
    }

    @Override
    public final void updateRestoreProgress(int selectedCount) {
        ProgressDialogFragment fragment = (ProgressDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("restore_screenshots_progress_dialog");
        // A missing dialog is skipped instead of causing a failure.
        if (fragment != null) {
            fragment.setProgress(selectedCount);
        }
    }

    @Override
    public final void dismissRestoreProgress(int restoredItemCount) {
        // Only a restore that moved at least one item marks the result, and a later empty restore
        // does not clear it.
        if (restoredItemCount > 0) {
            hasRestored = true;
        }
        dismissDialogFragment("restore_screenshots_progress_dialog");
    }

    @Override
    public final void showDeleteProgress(int selectedCount) {
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = getApplicationContext().getString(R.string.deleting);
        // Same rule as the restore dialog: zero items keeps the default indeterminate setting.
        if ((parameter.maxProgress = selectedCount) > 0L) {
            parameter.indeterminate = false;
        }
        parameter.id = deleteRequestId;

        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArguments.putParcelable("parameter", parameter, fragment);
        fragment.listener = null;
        // The tag must match the one used by updateDeleteProgress and dismissDeleteProgress.
        fragment.show(getSupportFragmentManager(), "delete_screenshots_progress_dialog");
    }

    @Override
    public final void updateDeleteProgress(int selectedCount) {
        ProgressDialogFragment fragment = (ProgressDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("delete_screenshots_progress_dialog");
        if (fragment != null) {
            fragment.setProgress(selectedCount);
        }
    }

    @Override
    public final void dismissDeleteProgress() {
        dismissDialogFragment("delete_screenshots_progress_dialog");
    }

    @Override
    public final PhotoViewFragment.PhotoSource getPhotoSource() {
        return galleryListener;
    }

    /**
     * Both buttons are usable only while at least one screenshot is selected.
     */
    class AdapterListener implements ScreenshotAdapter.Listener {
        @Override
        public void onSelectionChanged(int selectedCount) {
            restoreButton.setEnabled(selectedCount > 0);
            deleteButton.setEnabled(selectedCount > 0);
        }
    }

    /**
     * Asks the user to confirm permanent deletion. It is static so the fragment manager can
     * recreate it after a configuration change.
     */
    public static class ConfirmDeleteDialog extends ThinkDialogFragment.HostedDialogFragment<ScreenshotRecycleBinActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            // The message resource is parsed as HTML, so any markup in it is rendered.
            builder.message = Html.fromHtml(getString(R.string.dialog_msg_delete_permanently));
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            builder.setPositiveButton(R.string.delete, new ConfirmDeleteClickListener(this), true);
            // The delete button is drawn in the red_main color.
            int redColor = ColorCompat.getColor(getActivity(), R.color.red_main);
            builder.usePositiveButtonColor = true;
            builder.positiveButtonColor = redColor;
            return builder.create();
        }
    }

    @Override
    public final void finish() {
        // Returns 257 when anything was restored, otherwise 0, which is Activity.RESULT_CANCELED.
        setResult(hasRestored ? 257 : 0);
        super.finish();
    }

    /**
     * Feeds the full-screen gallery. Positions are indexes into adapter.screenshots, the flat list
     * built in showRecycleBinItems, so they stay valid only until the next reload.
     */
    class ScreenshotGalleryListener implements PhotoViewFragment.PhotoSource {

        @Override
        public final int getCount() {
            return adapter.screenshots.size();
        }

        @Override
        public final void bindPhoto(PhotoView photoView, int position) {
            RecycleBinScreenshot recycleBinScreenshot = adapter.screenshots.get(position);
            // Loads the copy kept in the recycle bin folder under its stored file name, not the
            // file at its original path.
            Glide.with(photoView.getContext())
                    .load(new File(ScreenshotPaths.getRecycleBinDir(photoView.getContext()), recycleBinScreenshot.fileName)).into(photoView);
        }

        @Override
        public final boolean isSelectionMode() {
            // The gallery on this screen is always in selection mode.
            return true;
        }

        @Override
        public final boolean isSelected(int position) {
            RecycleBinScreenshot screenshot = adapter.screenshots.get(position);
            // Selection is stored in the groups, and this checks the adapter's combined set of
            // selected screenshots.
            return adapter.getSelectedScreenshots().contains(screenshot);
        }

        @Override
        public final void setSelected(int position, boolean selected) {
            ScreenshotAdapter adapter = ScreenshotRecycleBinActivity.this.adapter;
            // Find the group holding the item, tracking the adapter position of the group's
            // header and, when the group is expanded, of the item's own row
            Iterator<? extends ItemGroup<RecycleBinScreenshot>> iterator = adapter.groupData.groups.iterator();
            int headerPosition = 0;
            int itemsBefore = 0;
            int itemPosition;
            ScreenshotGroupState group;
            RecycleBinScreenshot screenshot;
            // Example with groups of 3 and 2 items, both expanded, and position 4. Group one has
            // its header at 0 and rows 1 to 3; since 3 <= 4, the next header is 4 and itemsBefore
            // is 3. Group two's first row is 5; since 3+2 > 4, the screenshot is its index 1 and
            // its row is 5+4-3 = 6. If group one were collapsed, group two's header would be 1 and
            // the row would be 3.
            while (true) {
                itemPosition = -1;
                if (!iterator.hasNext()) {
                    group = null;
                    screenshot = null;
                    // A position past the last item finds nothing, and the method then changes
                    // nothing.
                    headerPosition = -1;
                    break;
                }
                group = (ScreenshotGroupState) iterator.next();
                int firstItemPosition = headerPosition + 1;
                int size = group.screenshots.size();
                int itemsThrough = itemsBefore + size;
                if (itemsThrough <= position) {
                    if (adapter.isGroupExpanded(group)) {
                        firstItemPosition += size;
                    }
                    headerPosition = firstItemPosition;
                    itemsBefore = itemsThrough;
                    continue;
                }
                screenshot = group.screenshots.get(position - itemsBefore);
                // A collapsed group has no row for the item, so itemPosition stays -1 and only the
                // header is refreshed.
                if (adapter.isGroupExpanded(group)) {
                    itemPosition = firstItemPosition + position - itemsBefore;
                }
                break;
            }
            if (group != null && screenshot != null) {
                HashSet<RecycleBinScreenshot> selectedScreenshots = group.selectedScreenshots;
                if (selected) {
                    selectedScreenshots.add(screenshot);
                } else {
                    selectedScreenshots.remove(screenshot);
                }
                if (itemPosition >= 0) {
                    // The non-null payload lets the adapter rebind the row partially instead of in
                    // full.
                    adapter.notifyItemChanged(itemPosition, Integer.valueOf(1));
                }
                // The header row is refreshed whether or not the group is expanded.
                adapter.notifyItemChanged(headerPosition);
                adapter.notifySelectionChanged();
            }
        }

        @Override
        public final int getSelectedCount() {
            return adapter.getSelectedScreenshots().size();
        }

        @Override
        public final PhotoViewFragment.PhotoItem getPhotoItem(int position) {
            RecycleBinScreenshot screenshot = adapter.screenshots.get(position);
            File file = new File(ScreenshotPaths.getRecycleBinDir(ScreenshotRecycleBinActivity.this), screenshot.fileName);
            return new PhotoViewFragment.PhotoItem() {
                private int[] bounds;

                private int[] bounds() {
                    // Read once, without decoding the pixels.
                    if (bounds == null) {
                        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        android.graphics.BitmapFactory.decodeFile(file.getPath(), options);
                        // decodeFile sets outWidth and outHeight to -1 when the file cannot be
                        // decoded; clamping them to 0 means callers never get a negative size.
                        bounds = new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
                    }
                    return bounds;
                }

                @Override
                public String getPath() {
                    return file.getPath();
                }

                @Override
                public int getWidth() {
                    return bounds()[0];
                }

                @Override
                public int getHeight() {
                    return bounds()[1];
                }

                @Override
                public long getSize() {
                    // File.length() returns 0 when the file is missing.
                    return file.length();
                }

                @Override
                public long getLastModified() {
                    // Reports the screenshot's deletedTime rather than the file's own modification
                    // time.
                    return screenshot.deletedTime;
                }

                @Override
                public String getName() {
                    // The displayed name comes from the original source path rather than the name
                    // of the file in the bin.
                    return new File(screenshot.sourcePath).getName();
                }
            };
        }
    }
}
