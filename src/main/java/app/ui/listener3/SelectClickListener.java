/*
 * Handles two click actions. Code 0 passes the selected compression results to the presenter with
 * false. Any other code toggles the tapped image's selection within its group and refreshes both
 * the image row and its group header.
 */
package app.ui.listener3;

import android.view.View;

import app.album.ImageGroupAdapter;
import app.recycler.GroupedAdapter;

import results.VideoCompressItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

import model.ImageGroup;

import presenter.VideoCompressingPresenter;

import util.CollectionUtils2;

public final class SelectClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SelectClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) this.target;
                int i = VideoCompressingActivity.DEFAULT_VALUE;
                VideoCompressingPresenter compressPresenter = videoCompressingActivity.presenterDelegate.getPresenter();
                Collection collection = videoCompressingActivity.resultMap.values();
                ArrayList list = new ArrayList<>();
                if (CollectionUtils2.isNotEmpty(collection)) {
                    for (Object o : collection) {
                        if (((VideoCompressItem) o).selected) {
                            list.add(o);
                        }
                    }
                }
                // Builds the same collection as PhotoActionClickListener code 0, but passes false
                // as the second argument.
                compressPresenter.processSelected(list, false);
                break;
            default:
                ImageGroupAdapter.ImageViewHolder imageViewHolder = (ImageGroupAdapter.ImageViewHolder) this.target;
                ImageGroupAdapter imageGroupAdapter = imageViewHolder.adapter;
                int bindingAdapterPosition = imageViewHolder.getBindingAdapterPosition();
                // findPosition splits the flat position into a group index and a child index.
                GroupedAdapter.Position findPosition = GroupedAdapter.GroupHelper.findPosition(bindingAdapterPosition, imageGroupAdapter.items);
                ImageGroup imageGroup = (ImageGroup) imageGroupAdapter.getItem(findPosition.group);
                if (imageGroup != null) {
                    HashSet hashSet = imageGroup.selectedImages;
                    ImageModel imageModel = imageGroup.getImage(findPosition.child);
                    if (imageModel != null) {
                        // The selection set toggles membership, so a second tap on the same image
                        // deselects it.
                        if (!hashSet.contains(imageModel)) {
                            hashSet.add(imageModel);
                        } else {
                            hashSet.remove(imageModel);
                        }
                        // A non-null payload lets the bound view rebind in part rather than fully.
                        imageGroupAdapter.notifyItemChanged(bindingAdapterPosition, 1);
                        // The header sits child+1 rows above the image. For an image at position 7
                        // with child index 2, the header is at 7 - 2 - 1 = 4. This relies on
                        // children directly following their header.
                        imageGroupAdapter.notifyItemChanged(bindingAdapterPosition - findPosition.child - 1, 1);
                        // Runs after both notifications so the selection state reflects the
                        // toggle.
                        imageGroupAdapter.updateSelectionState();
                    }
                }
                break;
        }
    }
}
