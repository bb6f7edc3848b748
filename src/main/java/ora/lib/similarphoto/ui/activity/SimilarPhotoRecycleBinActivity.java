/*
 * Shows recycled photos in a grid of collapsible groups, and lets the user delete them
 * permanently, restore them, or open them in a full-screen viewer. onCreate builds the grid and
 * asks the presenter to load the recycled photos. onRecycledPhotosLoaded then fills the adapter,
 * expands every group, rebuilds the flat allPhotos list, and closes any open delete or restore
 * progress dialog. Delete and restore each show a progress dialog under their own tag, update it
 * by that tag, and dismiss it when finished. The viewer addresses photos by index into allPhotos,
 * and setSelected maps that index back to a group and an adapter row.
 */
package ora.lib.similarphoto.ui.activity;

import app.listeners.DeleteRecycleBinPhotosListener;
import app.listeners.DialogActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.RecycleBinActionClickListener;
import app.listeners.RecycleBinSpanSizeLookup;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fragmentargs.FragmentArguments;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import utils.ScreenUtils;

import adapter.RecycleBinGroupAdapter;

import contract.IPhotoRecycleBinPresenter;
import contract.IPhotoRecycleBinView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.similarphoto.model.RecycleBinPhoto;
import ora.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;

import ora.photo.ui.PhotoViewFragment;

import photomodel.RecycleBinPhotoGroup;

import helpers.RecycleBinHelper;

import groupadapter.ItemGroup;

import storage.manager.ora.R;

import compat.ColorCompat;

import util.CollectionUtils2;

import activityresult.ActivityResultListener;

import mvp.PresenterBinding;

@PresenterBinding(PhotoRecycleBinPresenter.class)
public class SimilarPhotoRecycleBinActivity extends AppBaseActivity<IPhotoRecycleBinPresenter> implements IPhotoRecycleBinView, PhotoViewFragment.AdapterProvider, ActivityResultListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Holds the grouped data plus the flat allPhotos list. allPhotos is refilled in group order,
     * so viewer indices follow the same order as the groups.
     */
    public RecycleBinGroupAdapter photoAdapter;

    public View emptyView;
    public Button deleteButton;
    public Button restoreButton;
    public GridLayoutManager layoutManager;

    public final RecycleBinStateHolder stateHolder = new RecycleBinStateHolder();
    public final RecycleBinSelectionCallbacks selectionCallbacks = new RecycleBinSelectionCallbacks();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_similar_photo_recycle_bin);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.title_recycle_bin);
        configure.f(new MultiActionClickListener(this, 0));
        configure.a();

        emptyView = findViewById(R.id.rl_empty_view);
        deleteButton = findViewById(R.id.btn_delete);
        restoreButton = findViewById(R.id.btn_restore);
        // The delete button and the restore button each get their own listener. Deletion is
        // confirmed through ConfirmDeleteDialog.
        deleteButton.setOnClickListener(new DialogActionClickListener(this, 0));
        restoreButton.setOnClickListener(new RecycleBinActionClickListener(this, 0));

        RecyclerView recyclerView = findViewById(R.id.trv_recycled_photos);
        recyclerView.setHasFixedSize(true);

        // One column per 140dp of width, with a minimum of 3. For example, 700dp gives 5.
        // onConfigurationChanged repeats this formula.
        int photoSpanCount = Math.max(3, ((int) ScreenUtils.getScreenWidthDp(this)) / 140);
        layoutManager = new GridLayoutManager(this, photoSpanCount);
        layoutManager.setSpanSizeLookup(new RecycleBinSpanSizeLookup(this));

        recyclerView.setLayoutManager(layoutManager);
        photoAdapter = new RecycleBinGroupAdapter();
        // stateHolder answers the adapter's selection questions with fixed values and ignores
        // group events.
        photoAdapter.listener = stateHolder;
        recyclerView.setAdapter(photoAdapter);

        // Results arrive in onRecycledPhotosLoaded, which also runs after deletes and restores
        // that reload the list.
        presenterDelegate.getPresenter().loadRecycledPhotos(true);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onRecycledPhotosLoaded(ArrayList<RecycleBinPhotoGroup> groups) {
        emptyView.setVisibility(CollectionUtils2.isEmpty(groups) ? View.VISIBLE : View.GONE);
        photoAdapter.setGroups(groups, false);
        // Every group is expanded after a load, so each photo has its own row. setSelected still
        // handles collapsed groups.
        photoAdapter.expandAll();

        // Cleared first so a reload doesn't duplicate entries. For groups of 3 and 2 photos,
        // viewer indices 0 to 2 refer to the first group and 3 to 4 to the second.
        photoAdapter.allPhotos.clear();
        for (RecycleBinPhotoGroup group : groups) {
            photoAdapter.allPhotos.addAll(group.photos);
        }

        photoAdapter.notifyDataSetChanged();
        // The selection is recalculated against the new groups after the grid is refreshed.
        photoAdapter.updateSelection();

        // Finishing a load closes both progress dialogs, so a reload after a delete or restore
        // also ends that dialog.
        dismissDialogFragment("delete_photos_progress_dialog");
        dismissDialogFragment("restore_photos_progress_dialog");
    }

    @Override
    public final void showDeleteProgressDialog(int countToDelete, String title) {
        Context context = getApplicationContext();

        ProgressDialogFragment.Parameter progressParameter = new ProgressDialogFragment.Parameter();
        progressParameter.message = context.getString(R.string.deleting);
        progressParameter.maxProgress = countToDelete;
        // maxProgress equals the photo count. indeterminate is cleared only when the count is
        // positive.
        if (countToDelete > 0) {
            progressParameter.indeterminate = false;
        }
        progressParameter.id = title;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        FragmentArguments.putParcelable("parameter", progressParameter, dialog);
        dialog.listener = null;
        // showNow commits the fragment synchronously, so updateDeleteProgress can find it by tag
        // immediately afterwards.
        dialog.showNow(getSupportFragmentManager(), "delete_photos_progress_dialog");
    }

    @Override
    public final void updateDeleteProgress(int total) {
        // Progress is dropped while no dialog carries this tag.
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("delete_photos_progress_dialog");
        if (progressDialog != null) {
            progressDialog.updateProgress(total);
        }
    }

    @Override
    public final void onDeleteFinished() {
        dismissDialogFragment("delete_photos_progress_dialog");
    }

    @Override
    public final void showRestoreProgressDialog(int countToRestore, String title) {
        Context context = getApplicationContext();

        ProgressDialogFragment.Parameter progressParameter = new ProgressDialogFragment.Parameter();
        progressParameter.message = context.getString(R.string.restoring);
        progressParameter.maxProgress = countToRestore;
        if (countToRestore > 0) {
            progressParameter.indeterminate = false;
        }
        progressParameter.id = title;
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        FragmentArguments.putParcelable("parameter", progressParameter, dialog);
        dialog.listener = null;
        // Also committed synchronously, so updateRestoreProgress can find it by this tag straight
        // away.
        dialog.showNow(getSupportFragmentManager(), "restore_photos_progress_dialog");
    }

    @Override
    public final void updateRestoreProgress(int total) {
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("restore_photos_progress_dialog");
        if (progressDialog != null) {
            progressDialog.updateProgress(total);
        }
    }

    @Override
    public final void onRestoreFinished() {
        dismissDialogFragment("restore_photos_progress_dialog");
    }

    @Override
    public final PhotoViewFragment.PhotoSource getPhotoSource() {
        return selectionCallbacks;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (layoutManager != null) {
            int photoSpanCount = Math.max(3, ((int) ScreenUtils.getScreenWidthDp(this)) / 140);
            layoutManager.setSpanCount(photoSpanCount);
        }
    }

    /**
     * Selection mode is always on, and nothing ever reports as checked. Group check and expand
     * events are accepted and ignored.
     */
    private static class RecycleBinStateHolder implements RecycleBinGroupAdapter.Listener {

        @Override
        public boolean isSelectionMode() {
            return true;
        }

        @Override
        public boolean isRecyclePhotoChecked(RecycleBinPhoto recycleBinPhoto) {
            return false;
        }

        @Override
        public boolean isRecyclePhotoGroupChecked(RecycleBinPhotoGroup recycleBinPhotoGroup) {
            return false;
        }

        @Override
        public void onGroupChecked(RecycleBinPhotoGroup recycleBinPhotoGroup, boolean isChecked) {

        }

        @Override
        public void onGroupExpanded(RecycleBinPhotoGroup recycleBinPhotoGroup, boolean isChecked) {

        }
    }

    /**
     * Every position is an index into photoAdapter.allPhotos, not an adapter row.
     */
    private class RecycleBinSelectionCallbacks implements PhotoViewFragment.PhotoSource {

        @Override
        public final PhotoViewFragment.PhotoItem getPhotoItem(int position) {
            return (PhotoViewFragment.PhotoItem) photoAdapter.allPhotos.get(position);
        }

        @Override
        public final void bindPhoto(PhotoView photoView, int position) {
            // Loads the image from the recycle bin directory, using the photo's stored file name.
            RecycleBinPhoto photoItem = (RecycleBinPhoto) photoAdapter.allPhotos.get(position);
            Glide.with(photoView.getContext())
                    .load(new File(RecycleBinHelper.getRecycleBinDir(photoView.getContext()), photoItem.fileName))
                    .into(photoView);
        }

        @Override
        public final boolean isSelected(int position) {
            RecycleBinPhoto photoItem = (RecycleBinPhoto) photoAdapter.allPhotos.get(position);
            return photoAdapter.getSelectedPhotos().contains(photoItem);
        }

        @Override
        public final void setSelected(int position, boolean isSelected) {
            RecycleBinGroupAdapter adapter = photoAdapter;
            // Adapter positions count one header per group plus the photos of expanded groups.
            int groupPosition = 0;
            int photoOffset = 0;
            int photoPosition = -1;
            RecycleBinPhotoGroup photoGroup = null;
            RecycleBinPhoto photoItem = null;
            // Example: group A has 3 photos and group B has 2, both expanded, and position is 4.
            // For A, nextOffset 3 is at most 4, so groupPosition becomes 1+3 = 4 and photoOffset
            // becomes 3. For B, nextOffset 5 exceeds 4, so the photo is B.photos[1] and
            // photoPosition is 5+4-3 = 6, which is B's second row after header row 4.
            Iterator<? extends ItemGroup<RecycleBinPhoto>> iterator = adapter.groupData.groups.iterator();
            while (iterator.hasNext()) {
                RecycleBinPhotoGroup groupItem = (RecycleBinPhotoGroup) iterator.next();
                int nextPosition = groupPosition + 1;
                int size = groupItem.photos.size();
                int nextOffset = photoOffset + size;
                // A group whose photos all come before position is skipped. The header position
                // moves past its photo rows only if that group is expanded.
                if (nextOffset <= position) {
                    if (adapter.isGroupExpanded(groupItem)) {
                        nextPosition += size;
                    }
                    groupPosition = nextPosition;
                    photoOffset = nextOffset;
                    continue;
                }
                photoGroup = groupItem;
                photoItem = groupItem.photos.get(position - photoOffset);
                // A collapsed group has no row for the photo. photoPosition stays -1, and only the
                // header is refreshed.
                if (adapter.isGroupExpanded(groupItem)) {
                    photoPosition = nextPosition + position - photoOffset;
                }
                break;
            }

            // A position beyond the last photo matches no group, so nothing changes and nothing is
            // notified.
            if (photoGroup != null && photoItem != null) {
                if (isSelected) {
                    photoGroup.selectedPhotos.add(photoItem);
                } else {
                    photoGroup.selectedPhotos.remove(photoItem);
                }

                if (photoPosition >= 0) {
                    // Partial update of the photo's own row with payload 1. The header row and the
                    // adapter's selection state are refreshed after it.
                    adapter.notifyItemChanged(photoPosition, 1);
                }

                adapter.notifyItemChanged(groupPosition);
                adapter.updateSelection();
            }
        }

        @Override
        public final boolean isSelectionMode() {
            return true;
        }

        @Override
        public final int getCount() {
            return photoAdapter.allPhotos.size();
        }

        @Override
        public final int getSelectedCount() {
            // Counts what the adapter reports as selected, not a separate list kept by the viewer.
            return photoAdapter.getSelectedPhotos().size();
        }
    }

    /**
     * Asks the user to confirm permanent deletion, using an HTML-formatted message and a color
     * taken from the red_main resource. When confirmed, DeleteRecycleBinPhotosListener receives
     * this dialog.
     */
    public static class ConfirmDeleteDialog extends com.welvelix.common.ui.dialog.c_2.c_3<SimilarPhotoRecycleBinActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.g(R.string.dialog_title_confirm_to_delete);
            builder.j = Html.fromHtml(getString(R.string.dialog_msg_delete_permanently));
            builder.d(R.string.cancel, null);
            int color = ColorCompat.getColor(getActivity(), R.color.red_main);
            builder.n = true;
            builder.o = color;
            builder.e(R.string.delete, new DeleteRecycleBinPhotosListener(this), true);
            return builder.a();
        }
    }
}
