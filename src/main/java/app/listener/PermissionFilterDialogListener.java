/*
 * Applies a sort choice from the permission filter dialog to its host AppPermissionsActivity. It
 * then rebuilds or re-sorts the app list and scrolls back to the top.
 */
package app.listener;

import android.content.DialogInterface;

import e20.PermissionAppAdapter;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

public final class PermissionFilterDialogListener implements DialogInterface.OnClickListener {
    public final AppPermissionsActivity.FilterDialogFragment fragment;

    public PermissionFilterDialogListener(AppPermissionsActivity.FilterDialogFragment filterDialogFragment) {
        this.fragment = filterDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppPermissionsActivity activity = (AppPermissionsActivity) this.fragment.getActivity();
        if (activity != null) {
            // Item 0 selects sort type 0 and every other index maps to 1; for example, index 2
            // also gives 1.
            int i2 = i == 0 ? 0 : 1;
            // Choosing the sort already in effect does nothing, so the list is not rebuilt.
            if (activity.sortType != i2) {
                activity.sortType = i2;
                if (i2 == 0) {
                    PermissionAppAdapter adapter = activity.adapter;
                    // Sort type 0 resets the adapter with its own items and refreshes the whole
                    // list.
                    adapter.setData(adapter.items, true);
                    adapter.notifyDataSetChanged();
                    activity.recyclerView.scrollToPosition(0);
                } else if (i2 == 1) {
                    activity.adapter.sortItems();
                    activity.recyclerView.scrollToPosition(0);
                }
            }
        }
    }
}
