/*
 * Shows recycled files in a three-column grid and lets the user select items to restore or to
 * delete permanently, with a progress dialog while either runs. The presenter drives the screen
 * through the view callbacks: showAlbums installs a new adapter for each list, showAlbumTitle and
 * showAlbumDate open the restore and delete dialogs, showTotal and showProgress advance them, and
 * the two result callbacks close the matching dialog and call hideSelection again, the same call
 * made at start-up. The selection count reported by the adapter listener, together with the
 * adapter's items, decides whether both buttons are enabled.
 */
package ora.lib.whatsappcleaner.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import fragmentargs.FragmentArgs;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import activityresult.ActivityResultListener;

import app.renlalin.ui.ActionClickListener;

import app.ui.callback.WidgetClickListener;

import util.CollectionUtils2;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.whatsappcleaner.model.RecycledFile;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter;

import fenbevex.view.CleanUpView;
import fenbevex.view.SelectionView;

import recyclebinadapter.RecycledFileAdapter;

import recyclebinui.ConfirmDeleteListener;
import recyclebinui.SpanLookup;
import recyclebinui.TitleBackListener;

import storage.manager.ora.R;

import mvp.PresenterBinding;

@PresenterBinding(FileRecycleBinPresenter.class)
public class FileRecycleBinActivity extends AppBaseActivity<SelectionView> implements CleanUpView, ActivityResultListener {
    public static final int DEFAULT_VALUE = 0;
    public RecycledFileAdapter adapter;
    public View emptyView;
    public Button deleteButton;
    public Button restoreButton;
    public ThinkRecyclerView recyclerView;
    /**
     * Set by the adapter listener and reset to 0 whenever showAlbums installs a new adapter, since
     * a fresh adapter starts with nothing selected.
     */
    private int selectedCount = 0;
    /**
     * A change in selection stores the new count and recomputes the buttons. A long click opens
     * the preview and passes the file's uuid under "recycled_photo_uuid", the key
     * RecycledFilePreviewActivity reads.
     */
    public final RecycledFileAdapter.Listener adapterListener = new RecycledFileAdapter.Listener() {
        @Override
        public void onSelectionChanged(RecycledFileAdapter adapter, int selectedCount) {
            FileRecycleBinActivity.this.selectedCount = selectedCount;
            updateButtons();
        }

        @Override
        public void onItemLongClicked(RecycledFile file) {
            startActivity(new Intent(FileRecycleBinActivity.this, RecycledFilePreviewActivity.class)
                    .putExtra("recycled_photo_uuid", file.uuid));
        }
    };

    /**
     * Asks for confirmation before a permanent delete. The message is built from an HTML string
     * resource, so markup in it is rendered, and the positive button hands this fragment to
     * ConfirmDeleteListener.
     */
    public static class ConfirmDeleteDialog extends ThinkDialogFragment.HostedDialogFragment<FileRecycleBinActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            builder.message = Html.fromHtml(getString(R.string.dialog_msg_delete_permanently));
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            builder.setPositiveButton(R.string.delete, new ConfirmDeleteListener(this), true);
            return builder.create();
        }
    }

    @Override
    public final void showLoading() {
        // Despite its name, this closes the delete progress dialog; showCleanupItemResult calls it
        // when a delete ends.
        dismissDialogByTag("delete_photos_progress_dialog");
    }

    @Override
    public final void showProgress(int i) {
        // The dialog is looked up by tag on each update, so an update that arrives when the dialog
        // is not showing is dropped.
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("delete_photos_progress_dialog");
        if (progressDialogFragment != null) {
            progressDialogFragment.updateProgress(i);
        }
    }

    @Override
    public final void showTotal(int i) {
        // Advances the restore dialog, not the delete one; the tag matches the one used in
        // showAlbumTitle and hideLoading.
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("restore_photos_progress_dialog");
        if (progressDialogFragment != null) {
            progressDialogFragment.updateProgress(i);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Opens the restore progress dialog. Example: count 25 sets the maximum to 25 and makes the
     * bar determinate, while count 0 leaves indeterminate at the Parameter's default.
     */
    @Override
    public final void showAlbumTitle(int count, String taskId) {
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(R.string.restoring);
        long total = (long) count;
        parameter.maxProgress = total;
        if (total > 0) {
            parameter.indeterminate = false;
        }
        parameter.id = taskId;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        FragmentArgs.putParcelable("parameter", parameter, progressDialogFragment);
        progressDialogFragment.listener = null;
        progressDialogFragment.show(getSupportFragmentManager(), "restore_photos_progress_dialog");
    }

    @Override
    public final void showAlbumDate(int count, String taskId) {
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(R.string.deleting);
        long total = (long) count;
        parameter.maxProgress = total;
        if (total > 0) {
            parameter.indeterminate = false;
        }
        parameter.id = taskId;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        FragmentArgs.putParcelable("parameter", parameter, progressDialogFragment);
        progressDialogFragment.listener = null;
        progressDialogFragment.show(getSupportFragmentManager(), "delete_photos_progress_dialog");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_similar_photo_recycle_bin);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleResource(R.string.title_recycle_bin);
        configure.setBackClickListener(new TitleBackListener(this, 0));
        configure.apply();
        ThinkRecyclerView thinkRecyclerView = findViewById(R.id.trv_recycled_photos);
        this.recyclerView = thinkRecyclerView;
        thinkRecyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Column spans per item come from SpanLookup, which is given the layout manager it serves.
        gridLayoutManager.setSpanSizeLookup(new SpanLookup(this, gridLayoutManager));
        this.recyclerView.setLayoutManager(gridLayoutManager);
        ((TextView) findViewById(R.id.tv_empty_msg)).setText(R.string.no_recoverable_files);
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.tip_file_recycle_bin);
        this.emptyView = findViewById(R.id.rl_empty_view);
        this.deleteButton = findViewById(R.id.btn_delete);
        this.restoreButton = findViewById(R.id.btn_restore);
        this.deleteButton.setOnClickListener(new WidgetClickListener(this, 2));
        this.restoreButton.setOnClickListener(new ActionClickListener(this, 2));
        // The adapter is still null here, so both buttons start disabled until the presenter
        // delivers a list.
        updateButtons();
        // Called only after recyclerView, emptyView and both buttons are assigned, because
        // presenter callbacks such as showAlbums and updateButtons use them.
        presenterDelegate.getPresenter().hideSelection();
    }

    @Override
    public final void showAlbums(ArrayList arrayList) {
        RecycledFileAdapter photoAlbumAdapter = new RecycledFileAdapter(arrayList);
        this.selectedCount = 0;
        this.adapter = photoAlbumAdapter;
        photoAlbumAdapter.listener = this.adapterListener;
        this.recyclerView.setAdapter(photoAlbumAdapter);
        this.adapter.refresh();
        this.emptyView.setVisibility(CollectionUtils2.isEmpty(arrayList) ? 0 : 8);
        updateButtons();
        dismissDialogByTag("delete_photos_progress_dialog");
        dismissDialogByTag("restore_photos_progress_dialog");
    }

    /**
     * Example: with 5 items and 0 selected, both buttons are disabled; with 5 items and 2
     * selected, both are enabled. Before the first list arrives, the null adapter disables both.
     */
    public final void updateButtons() {
        RecycledFileAdapter photoAlbumAdapter = this.adapter;
        if (photoAlbumAdapter == null) {
            this.deleteButton.setEnabled(false);
            this.restoreButton.setEnabled(false);
            return;
        }
        boolean hasItems = !CollectionUtils2.isEmpty(photoAlbumAdapter.items) && this.selectedCount > 0;
        this.deleteButton.setEnabled(hasItems);
        this.restoreButton.setEnabled(hasItems);
    }

    @Override
    public final void hideLoading() {
        // Closes the restore dialog; showCleanUpResult calls it when a restore ends.
        dismissDialogByTag("restore_photos_progress_dialog");
    }

    /** The restore finished: the restore dialog closes and the list is loaded again. */
    @Override
    public final void showCleanUpResult(List restoredFiles) {
        hideLoading();
        presenterDelegate.getPresenter().hideSelection();
    }

    /** The delete finished: the delete dialog closes and the list is loaded again. */
    @Override
    public final void showCleanupItemResult(List deletedFiles, List skippedFiles, long deletedSize) {
        showLoading();
        presenterDelegate.getPresenter().hideSelection();
    }
}
