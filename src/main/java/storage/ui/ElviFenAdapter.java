/*
 * Lists large files in a RecyclerView, with a type filter and multi-select. files holds the full
 * list, and filterByType rebuilds filteredFiles from it using the type codes FileTypeHelper
 * returns. Every adapter position indexes filteredFiles, not files. Selection is a set of FileInfo
 * objects that is cleared on each filter change. A row tap opens a file-info dialog through the
 * listener, and a checkbox tap goes through ActionClickListener type 0, which calls back into this
 * adapter.
 */
package storage.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bx.FileTypeHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import eo.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.common.ui.view.ImageCheckBox;

import storage.manager.ora.R;

public class ElviFenAdapter extends ry.SelectableAdapter<RecyclerView.ViewHolder> {

    /**
     * The full, unfiltered list; it must be non-null before filterByType runs any case from 0 to
     * 7.
     */
    public List<FileInfo> files;
    /**
     * The rows shown on screen. Null counts as zero items, but filterByType needs it non-null
     * because it clears the list first.
     */
    public ArrayList filteredFiles;
    public ElviFenMainActivity.FileClickListener listener;
    public int filterType = 0;
    /**
     * Holds FileInfo objects, so membership depends on FileInfo's equals and hashCode.
     */
    public final HashSet selectedFiles = new HashSet<>();

    public ElviFenAdapter() {
        // With stable ids, getItemId must differ for each row; two paths with equal hashCodes
        // would share an id.
        setHasStableIds(true);
    }

    @Override
    public final boolean toggleSelection(int position) {
        // Returns false when there is nothing to select. Otherwise position must be in range, or
        // get throws IndexOutOfBoundsException.
        if (this.filteredFiles == null || this.filteredFiles.isEmpty())
            return false;
        FileInfo fileInfo = (FileInfo) this.filteredFiles.get(position);
        HashSet selectedFileIds = this.selectedFiles;
        // Tapping the same row twice adds the file and then removes it again. The checkbox changes
        // only on the next bind.
        if (selectedFileIds.contains(fileInfo)) {
            selectedFileIds.remove(fileInfo);
        } else {
            selectedFileIds.add(fileInfo);
        }
        return true;
    }

    /**
     * Maps filter values to type codes: 1→9, 2→12, 3→2, 4→10/11/13/14/15, 5→5, 6→1,
     * 7→3/4/6/7/8/16. Filter 0 keeps every file.
     */
    public final void filterByType(int typeFilter) {
        this.filterType = typeFilter;
        // The list is emptied before refilling, so each call starts from the full list rather than
        // narrowing the last result.
        this.filteredFiles.clear();
        switch (typeFilter) {
            case 0:
                this.filteredFiles.addAll(this.files);
                break;
            case 1:
                for (FileInfo fileInfo : this.files)
                    if (FileTypeHelper.getFileType(fileInfo.mimeType) == 9)
                        this.filteredFiles.add(fileInfo);
                break;
            case 2:
                for (FileInfo fileInfo2 : this.files)
                    if (FileTypeHelper.getFileType(fileInfo2.mimeType) == 12)
                        this.filteredFiles.add(fileInfo2);
                break;
            case 3:
                for (FileInfo fileInfo3 : this.files)
                    if (FileTypeHelper.getFileType(fileInfo3.mimeType) == 2)
                        this.filteredFiles.add(fileInfo3);
                break;
            case 4:
                for (FileInfo fileInfo4 : this.files) {
                    switch (FileTypeHelper.getFileType(fileInfo4.mimeType)) {
                        case 10:
                        case 11:
                        case 13:
                        case 14:
                        case 15:
                            this.filteredFiles.add(fileInfo4);
                            break;
                    }
                }
                break;
            case 5:
                for (FileInfo fileInfo5 : this.files)
                    if (FileTypeHelper.getFileType(fileInfo5.mimeType) == 5)
                        this.filteredFiles.add(fileInfo5);
                break;
            case 6:
                for (FileInfo fileInfo6 : this.files)
                    if (FileTypeHelper.getFileType(fileInfo6.mimeType) == 1)
                        this.filteredFiles.add(fileInfo6);
                break;
            case 7:
                for (FileInfo fileInfo7 : this.files) {
                    switch (FileTypeHelper.getFileType(fileInfo7.mimeType)) {
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                        case 8:
                        case 16:
                            this.filteredFiles.add(fileInfo7);
                            break;
                    }
                }
                break;
            // Any other filter value leaves the list empty.
            default:
                break;
        }
        // Clearing the selection means no file hidden by the new filter stays selected. The full
        // refresh then rebinds every row.
        this.selectedFiles.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (this.filteredFiles == null) ? 0 : filteredFiles.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hashCode of the path is widened to a long id.
        return ((FileInfo) filteredFiles.get(position)).path.hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the same filtered list the ids came from, so the id and content of a row always
        // match.
        FileInfo fileInfo = (FileInfo) this.filteredFiles.get(position);
        ElviFenAdapter.BigFileHolder bigFileHolder = (ElviFenAdapter.BigFileHolder) holder;
        String mimeType = fileInfo.mimeType;
        String path = fileInfo.path;
        int bigFileType = FileTypeHelper.getFileType(mimeType);
        // Types 9 and 12 load a thumbnail from the file through Glide with a placeholder, and
        // other types get a static icon. Every branch sets the play icon's visibility
        // because recycled holders keep their last state.
        if (bigFileType == 9) {
            RequestBuilder imageRequest = ((RequestBuilder) ((RequestBuilder) Glide.with(bigFileHolder.thumbnailView.getContext())
                    .load(new File(path))
                    .centerCrop()).placeholder(R.drawable.ic_vector_doc_image));
            imageRequest.into(bigFileHolder.thumbnailView);
            bigFileHolder.playIcon.setVisibility(View.GONE);
        } else {
            if (bigFileType != 12) {
                // Clearing cancels any pending Glide load on this view, so an earlier thumbnail
                // request cannot land on top of the static icon.
                Glide.with(bigFileHolder.thumbnailView.getContext()).clear(bigFileHolder.thumbnailView);
                bigFileHolder.thumbnailView.setImageDrawable(FileTypeHelper.getFileIcon(bigFileHolder.thumbnailView.getContext(), fileInfo.mimeType));
                bigFileHolder.playIcon.setVisibility(View.GONE);
            } else {
                RequestBuilder videoRequest = ((RequestBuilder) ((RequestBuilder) Glide.with(bigFileHolder.thumbnailView.getContext())
                        .load(new File(path))
                        .centerCrop()).placeholder(R.drawable.ic_vector_doc_video));
                videoRequest.into(bigFileHolder.thumbnailView);
                bigFileHolder.playIcon.setVisibility(View.VISIBLE);
            }
        }
        bigFileHolder.nameView.setText(fileInfo.getName());
        // Formats the byte size for display in the size view.
        bigFileHolder.sizeView.setText(FileSizeFormatter.format(1, fileInfo.size));
        // The checkbox is set from the selection set on every bind, so a recycled row never shows
        // another file's state.
        bigFileHolder.checkBox.setChecked(this.selectedFiles.contains(fileInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.facebook.appevents.AppEventsHelper.a(parent, R.layout.list_item_big_file, parent, false);
        return new ElviFenAdapter.BigFileHolder(view);
    }

    /**
     * A row holder with two tap targets: the whole row opens details, and the checkbox changes the
     * selection through ActionClickListener.
     */
    public final class BigFileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView thumbnailView;
        public final ImageView playIcon;
        public final TextView nameView;
        public final TextView sizeView;
        public final ImageCheckBox checkBox;

        @SuppressLint("ClickableViewAccessibility")
        public BigFileHolder(View itemView) {
            super(itemView);
            this.thumbnailView = itemView.findViewById(R.id.iv_icon);
            this.playIcon = itemView.findViewById(R.id.iv_play);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.sizeView = itemView.findViewById(R.id.tv_size);
            this.checkBox = itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(this);
            this.checkBox.setOnClickListener(new ActionClickListener(this, 0));
        }

        public ElviFenAdapter getAdapter() {
            return ElviFenAdapter.this;
        }

        @Override
        public void onClick(View view) {
            // The holder may no longer be bound at the time of the tap, so the position is checked
            // against the current count before use.
            int position = getBindingAdapterPosition();
            ElviFenMainActivity.FileClickListener listener = ElviFenAdapter.this.listener;
            if (listener != null && position >= 0 && position < ElviFenAdapter.this.getItemCount()) {
                FileInfo fileInfo = (FileInfo) ElviFenAdapter.this.filteredFiles.get(position);
                listener.getClass();
                if (position >= 0 && position < ElviFenAdapter.this.getItemCount()) {
                    // The chosen FileInfo is passed as a parcelable argument under
                    // "key_file_info".
                    ElviFenMainActivity.FileInfoDialog fragment = new ElviFenMainActivity.FileInfoDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("key_file_info", fileInfo);
                    fragment.setArguments(args);
                    // The dialog is shown on listener.outer with the tag
                    // "CheckFileDialogFragment".
                    fragment.showSafely(listener.outer, "CheckFileDialogFragment");
                }
            }
        }
    }
}
