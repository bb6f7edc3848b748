/*
 * Routes a click to one of two actions, chosen by a code fixed at construction and cast to the
 * matching target type. Code 0 asks for confirmation before deleting the selected duplicate files.
 * Any other code opens the full photo viewer at the clicked item of a grouped photo list. It
 * resolves the item the same way the location dialog click does.
 */
package app.ui.listener2;

import android.view.View;

import app.browser.model.ImageInfo;
import app.browser.model.ImageInfoList;
import app.recycler.GroupedAdapter;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.photo.ui.PhotoViewFragment;

import photoprivacyadapter.PhotoAdapter;

public final class MultiClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public MultiClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (this.actionType) {
            case 0:
                final DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) this.target;
                // No confirmation dialog is shown once the activity is finishing.
                if (!activity.isFinishing()) {
                    new DuplicateFilesMainActivity.ConfirmDeleteDuplicateFilesDialogFragment().showSafely(activity, "ConfirmDeleteDuplicateFilesDialogFragment");
                }
                break;

            default:
                PhotoAdapter.PhotoViewHolder holder = (PhotoAdapter.PhotoViewHolder) this.target;
                PhotoAdapter fa = holder.this$0;
                // The header row shifts every item position by one.
                int position = fa.hasHeader() ? 1 : 0;
                // The bound position, less the header row, becomes a group index and a child index
                // within that group.
                GroupedAdapter.Position objectPos = GroupedAdapter.GroupHelper.findPosition(holder.getBindingAdapterPosition() - position, fa.items);
                ImageInfoList imageInfoList = (ImageInfoList) fa.getItem(objectPos.group);
                // A missing group, a missing child or a lost activity reference ends the click
                // without opening the viewer.
                if (imageInfoList == null) {
                    return;
                }

                ImageInfo imageInfo = imageInfoList.getItem(objectPos.child);
                if (imageInfo == null) {
                    return;
                }

                if (fa.activityRef == null) {
                    return;
                }
                // The viewer index is the photo's place in the flat photos list, not its grouped
                // position; indexOf returns -1 if the photo is not in that list.
                PhotoViewFragment.show(fa.activityRef.activity, fa.photos.indexOf(imageInfo), null);
                break;
        }
    }
}
