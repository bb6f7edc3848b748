package ora.lib.whatsappcleaner.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ui.callback.NavigationClickListener;
import app.ui.callback.ThemedActivityClickListener;

import fenbevex.view.AlbumListView;
import fenbevex.view.SelectionResultView;

import logging.Logger;

import mvp.PresenterBinding;

import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter;

import storage.manager.ora.R;

/**
 * The media that came with chat messages in the given folders, as a grid of thumbnails or a list;
 * the user selects files and cleans them.
 */
@PresenterBinding(WhatsAppCleanerJunkMessagePresenter.class)
public class WhatsAppCleanerJunkMessageActivity extends ThemedBaseActivity<SelectionResultView> implements AlbumListView {
    public static final Logger logger = Logger.forClass(WhatsAppCleanerJunkMessageActivity.class);

    public final ArrayList<FileInfo> files = new ArrayList<>();
    public final FileAdapter gridAdapter = new FileAdapter(true);
    public final FileAdapter listAdapter = new FileAdapter(false);
    public boolean showingGrid = true;
    public long selectedSize;
    public RecyclerView recyclerView;
    public Button cleanButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner_junk_message);
        List<TitleBar.TitleButton> buttons = new ArrayList<>();
        buttons.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_list_mode),
                new TitleBar.ButtonText(R.string.list), v -> setShowingGrid(!showingGrid)));
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_junk_messages);
        configure.titleBar.titleButtons = buttons;
        configure.setOnBackClickListener(new NavigationClickListener(this, 3));
        configure.apply();

        recyclerView = findViewById(R.id.rv_files);
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new ThemedActivityClickListener(this, 1));
        setShowingGrid(true);

        ArrayList<String> folders = getIntent().getStringArrayListExtra("folders");
        if (folders == null) {
            finish();
            return;
        }
        presenterDelegate.getPresenter().showItems(folders);
    }

    public void setShowingGrid(boolean grid) {
        FileAdapter from = showingGrid ? gridAdapter : listAdapter;
        FileAdapter to = grid ? gridAdapter : listAdapter;
        // The selection goes over to the other view.
        if (from != to) {
            to.selected.clear();
            to.selected.addAll(from.selected);
        }
        showingGrid = grid;
        recyclerView.setLayoutManager(grid ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        recyclerView.setAdapter(to);
        to.notifyDataSetChanged();
    }

    private void onSelectionChanged() {
        selectedSize = 0;
        for (FileInfo file : (showingGrid ? gridAdapter : listAdapter).getSelectedItems()) {
            selectedSize += file.size;
        }
        cleanButton.setEnabled(selectedSize > 0);
        cleanButton.setText(selectedSize > 0
                ? getString(R.string.btn_clean_size, Formatter.formatShortFileSize(this, selectedSize))
                : getString(R.string.clean));
    }

    /** The files the presenter found. */
    public void showAlbumList(ArrayList albums) {
        files.clear();
        files.addAll(albums);
        gridAdapter.selected.clear();
        listAdapter.selected.clear();
        (showingGrid ? gridAdapter : listAdapter).notifyDataSetChanged();
        onSelectionChanged();
    }

    /** The files were deleted: they leave the list. */
    public void showJunkMessageCleanResult(List deletedFiles) {
        files.removeAll(deletedFiles);
        gridAdapter.selected.removeAll(deletedFiles);
        listAdapter.selected.removeAll(deletedFiles);
        (showingGrid ? gridAdapter : listAdapter).notifyDataSetChanged();
        onSelectionChanged();
        Toast.makeText(this, getString(R.string.toast_files_cleaned, deletedFiles.size()), Toast.LENGTH_SHORT).show();
    }

    /** Cleans the selected files. */
    public void cleanSelectedFiles() {
        HashSet<FileInfo> selected = new HashSet<>((showingGrid ? gridAdapter : listAdapter).getSelectedItems());
        presenterDelegate.getPresenter().showSelectionResult(new ArrayList<>(files), selected);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The files as thumbnails or rows, each with a check box. */
    public final class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final boolean grid;
        public final HashSet<FileInfo> selected = new HashSet<>();

        public FileAdapter(boolean grid) {
            this.grid = grid;
        }

        public HashSet<FileInfo> getSelectedItems() {
            return selected;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    grid ? R.layout.grid_item_junk_message_file : R.layout.list_item_junk_message_file, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileInfo file = files.get(position);
            View view = holder.itemView;
            Glide.with(view).load(new File(file.path)).into((ImageView) view.findViewById(R.id.iv_thumbnail));
            TextView nameView = view.findViewById(R.id.tv_name);
            if (nameView != null) {
                nameView.setText(new File(file.path).getName());
            }
            ((TextView) view.findViewById(R.id.tv_size)).setText(Formatter.formatShortFileSize(view.getContext(), file.size));
            CheckBox checkBox = view.findViewById(R.id.cb_select);
            checkBox.setChecked(selected.contains(file));
            view.setOnClickListener(v -> {
                if (!selected.remove(file)) {
                    selected.add(file);
                }
                notifyItemChanged(holder.getBindingAdapterPosition());
                onSelectionChanged();
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    /** Asks before deleting; the arguments hold the count and total size. */
    public static class ConfirmCleanFilesDialogFragment extends ThinkDialogFragment.HostedDialogFragment<WhatsAppCleanerJunkMessageActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = requireArguments();
            int count = arguments.getInt("count");
            long size = arguments.getLong("size");
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.dialog_title_confirm_to_clean);
            builder.setMessage(getString(R.string.dialog_msg_confirm_clean_files, count, Formatter.formatShortFileSize(requireContext(), size)));
            builder.setPositiveButton(R.string.clean, (dialog, which) -> {
                WhatsAppCleanerJunkMessageActivity activity = getHostActivity();
                if (activity != null) {
                    activity.cleanSelectedFiles();
                }
            });
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }
}
