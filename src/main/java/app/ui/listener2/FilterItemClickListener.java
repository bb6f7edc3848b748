/*
 * Applies the choice picked in the duplicate files filter list and edits each group's selected set
 * directly. Row 0 selects everything. Row 1 leaves only the last file of each group unselected.
 * Any other row clears the selection. It then shows the toast for that row and dismisses the
 * dialog.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import adapters.DuplicateFilesAdapter;

import java.util.HashSet;
import java.util.List;

import models.DuplicateGroup;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final DuplicateFilesMainActivity.FilterDialogFragment fragment;
    /**
     * Toast text resource ids, indexed by the clicked row position; each row that can be clicked
     * needs an entry, or the lookup throws.
     */
    public final int[] messageIds;

    public FilterItemClickListener(DuplicateFilesMainActivity.FilterDialogFragment fragment, int[] messageIds) {
        this.fragment = fragment;
        this.messageIds = messageIds;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DuplicateFilesMainActivity.FilterDialogFragment dialogFragment = this.fragment;
        DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) dialogFragment.getActivity();

        if (activity != null) {
            if (position == 0) {
                DuplicateFilesAdapter adapter = activity.adapter;
                adapter.selectAll();
            } else if (position == 1) {
                DuplicateFilesAdapter adapter = activity.adapter;
                int size = adapter.items.size();

                // Select every file of each group except the last one.
                for (int i = 0; i < size; i++) {
                    DuplicateGroup group = (DuplicateGroup) adapter.getItem(i);
                    HashSet<FileInfo> selected = group.selectedFiles;
                    selected.clear();
                    List<FileInfo> items = group.files;
                    // Counting down from the second-to-last index leaves out only the final file:
                    // a group of 3 selects indices 1 and 0, and a group of 1 selects nothing.
                    for (int j = items.size() - 2; j >= 0; j--) {
                        selected.add((FileInfo) items.get(j));
                    }
                }

                // The adapter is told the sets were edited directly, and then the whole list is
                // redrawn.
                adapter.updateSelection();
                adapter.notifyDataSetChanged();
            } else {
                DuplicateFilesAdapter adapter = activity.adapter;
                int size = adapter.items.size();

                for (int i = 0; i < size; i++) {
                    DuplicateGroup group = (DuplicateGroup) adapter.getItem(i);
                    group.selectedFiles.clear();
                }

                // The counters are zeroed by hand to match the now empty sets before selection
                // listeners are notified.
                adapter.selectedCount = 0;
                adapter.selectedSize = 0L;
                adapter.notifySelectionChanged();
                adapter.notifyDataSetChanged();
            }

            Toast.makeText(activity, dialogFragment.getString(this.messageIds[position]), 1).show();
        }
        // Dismissal runs even when the activity is gone, in which case it receives null.
        dialogFragment.dismissSafely(activity);
    }
}
