/*
 * Shows images in a grid grouped under header rows, with a tri-state checkbox on each header and a
 * checkbox, byte size and pixel dimensions on each image. New group lists go through setGroups2,
 * which diffs them against the current groups with ImageGroupDiffCallback and dispatches the
 * changes. It then rebuilds the flat imageModels list and refreshes the gallery fragment's
 * select-all checkbox and continue button. Selection lives in each ImageGroup's selectedImages;
 * the bind methods only read it, and partial rebinds with payload flag 1 refresh just the
 * checkboxes.
 */
package app.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;
import com.welvelix.common.ui.view.PartialCheckBox;

import app.recycler.GroupedAdapter;
import app.ui.listener3.ActionClickListener;
import app.ui.listener3.PhotoActionClickListener;
import app.ui.listener3.SelectClickListener;

import utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import format.NumberFormatter;

import model.ImageGroup;
import jalrivia.ui.preview.GalleryFragment;
import jalrivia.ui.preview.GalleryFragmentHolder;

import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.jalrivia.ui.models.ImageModel;

import storage.manager.ora.R;

public final class ImageGroupAdapter extends GroupedAdapter {

    /**
     * Flat list of every image across all groups, rebuilt by setGroups2 in group order; it serves
     * as the total when deciding whether everything is selected.
     */
    public final ArrayList imageModels = new ArrayList();
    /**
     * May be null, in which case updateSelectionState does nothing.
     */
    public GalleryFragmentHolder fragmentHolder;

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ImageGroupAdapter adapter = ImageGroupAdapter.this;
        public final TextView title;
        public final PartialCheckBox checkBox;

        public GroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            PartialCheckBox partialCheckBox = itemView.findViewById(R.id.pcb_select);
            checkBox = partialCheckBox;
            partialCheckBox.setOnClickListener(new ActionClickListener(this, 2));
            NumberFormatter.expandClickArea(DensityUtils.dpToPx(10.0f), partialCheckBox);
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageGroupAdapter adapter = ImageGroupAdapter.this;
        public final ImageView image;
        public final ImageCheckBox checkBox;
        public final TextView size;
        public final TextView dimension;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            checkBox = itemView.findViewById(R.id.cb_select);
            size = itemView.findViewById(R.id.tv_size);
            dimension = itemView.findViewById(R.id.tv_dimension);
            itemView.setOnClickListener(new PhotoActionClickListener(this, 3));
            checkBox.setOnClickListener(new SelectClickListener(this, 1));
            NumberFormatter.expandClickArea(DensityUtils.dpToPx(10.0f), checkBox);
        }
    }

    public static final class ImageGroupDiffCallback extends DiffUtil.Callback {
        /**
         * Copies of the two lists, so later changes to the lists passed in do not alter the diff;
         * the ImageGroup objects inside are shared, not copied.
         */
        public final ArrayList oldItems;
        public final ArrayList newItems;

        public ImageGroupDiffCallback(List<ImageGroup> oldItems2, List<ImageGroup> newItems2) {
            oldItems = new ArrayList(oldItems2);
            newItems = new ArrayList(newItems2);
        }

        @Override
        public final int getNewListSize() {
            // Sizes are in flat adapter positions, the same positions that findItemType and
            // findPosition take below.
            return GroupedAdapter.GroupHelper.countItems(newItems);
        }

        @Override
        public final int getOldListSize() {
            return GroupedAdapter.GroupHelper.countItems(oldItems);
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ArrayList oldItems2 = oldItems;
            int findItemType = GroupedAdapter.GroupHelper.findItemType(oldItemPosition, oldItems2);
            ArrayList newItems2 = newItems;
            // A header row and an image row never match each other.
            if (findItemType != GroupedAdapter.GroupHelper.findItemType(newItemPosition, newItems2)) {
                return false;
            }
            GroupedAdapter.Position oldPosition = GroupedAdapter.GroupHelper.findPosition(oldItemPosition, oldItems2);
            GroupedAdapter.Position newPosition = GroupedAdapter.GroupHelper.findPosition(newItemPosition, newItems2);
            ImageGroup oldImageGroup = (ImageGroup) oldItems2.get(oldPosition.group);
            ImageGroup newImageGroup = (ImageGroup) newItems2.get(newPosition.group);
            // Type 1 rows are group headers. Their content counts as unchanged when both sides
            // agree on whether fewer images are selected than the group holds, so 2 of 5 and 4 of
            // 5 selected compare equal.
            if (findItemType == 1) {
                return (oldImageGroup.selectedImages.size() < oldImageGroup.images.size()) == (newImageGroup.selectedImages.size() < newImageGroup.images.size());
            }
            ImageModel oldChild = oldImageGroup.getImage(oldPosition.child);
            ImageModel newChild = newImageGroup.getImage(newPosition.child);
            // An image row is unchanged only if path, byte size, width, height and its selected
            // flag all match; a change in any of them makes DiffUtil report the row as changed.
            return Objects.equals(oldChild.path, newChild.path) && oldChild.size == newChild.size && oldChild.width == newChild.width && oldChild.height == newChild.height && oldImageGroup.selectedImages.contains(oldChild) == newImageGroup.selectedImages.contains(newChild);
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ArrayList oldItems2 = oldItems;
            int findItemType = GroupedAdapter.GroupHelper.findItemType(oldItemPosition, oldItems2);
            ArrayList newItems2 = newItems;
            if (findItemType != GroupedAdapter.GroupHelper.findItemType(newItemPosition, newItems2)) {
                return false;
            }
            GroupedAdapter.Position oldPosition = GroupedAdapter.GroupHelper.findPosition(oldItemPosition, oldItems2);
            GroupedAdapter.Position newPosition = GroupedAdapter.GroupHelper.findPosition(newItemPosition, newItems2);
            ImageGroup oldImageGroup = (ImageGroup) oldItems2.get(oldPosition.group);
            ImageGroup newImageGroup = (ImageGroup) newItems2.get(newPosition.group);
            if (findItemType == 1) {
                // Headers are the same item when their titles match, so a retitled group is
                // treated as removed and inserted.
                return Objects.equals(oldImageGroup.title, newImageGroup.title);
            }
            ImageModel oldChild = oldImageGroup.getImage(oldPosition.child);
            ImageModel newChild = newImageGroup.getImage(newPosition.child);
            // Image rows are the same item when their imageIds match, even if path or size
            // changed; areContentsTheSame then decides whether the row is rebound.
            return oldChild.imageId == newChild.imageId;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int subPosition) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageGroup imageGroup = (ImageGroup) getItem(position);
        ImageModel image = imageGroup.getImage(subPosition);
        ImageView imageView = imageViewHolder.image;
        com.bumptech.glide.Glide.with(imageView.getContext()).load(image.path).into(imageView);
        imageViewHolder.size.setText(NumberFormatter.formatSize(1, image.size));
        // Shows the dimensions as width × height, for example 4000 × 3000.
        imageViewHolder.dimension.setText(image.width + " \u00d7 " + image.height);
        imageViewHolder.checkBox.setChecked(imageGroup.selectedImages.contains(image));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int subPosition, int offset, List payloads) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // No payload means a full bind, including a fresh image load.
        if (payloads.isEmpty()) {
            onBindViewHolder(imageViewHolder, position, subPosition);
            return;
        }
        ImageGroup imageGroup = (ImageGroup) getItem(position);
        ImageModel image = imageGroup.getImage(subPosition);
        // If getImage returns null for this subPosition, the payload is dropped and the row keeps
        // its current views.
        if (image != null) {
            int i = 0;
            // RecyclerView can hand over several payloads at once, so all Integer flags are OR-ed
            // together; payloads 1 and 2 give 3, whose bit 1 still triggers the checkbox update.
            // Payloads of other types are ignored.
            for (Object obj : payloads) {
                if (obj instanceof Integer) {
                    i |= ((Integer) obj).intValue();
                }
            }
            // Payload flag 1: selection state changed
            if ((i & 1) != 0) {
                imageViewHolder.checkBox.setChecked(imageGroup.selectedImages.contains(image));
            }
        }
    }

    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        ImageGroup imageGroup = (ImageGroup) getItem(position);
        groupViewHolder.title.setText(imageGroup.title);
        PartialCheckBox checkBox = groupViewHolder.checkBox;
        // 1 = all selected, 2 = none selected, 3 = partly selected
        if (imageGroup.selectedImages.size() >= imageGroup.images.size()) {
            checkBox.setCheckState(1);
        } else if (imageGroup.selectedImages.isEmpty()) {
            checkBox.setCheckState(2);
        } else {
            checkBox.setCheckState(3);
        }
    }

    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int position, int offset, List payloads) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        if (payloads.isEmpty()) {
            onBindGroupViewHolder(groupViewHolder, position);
            return;
        }
        ImageGroup imageGroup = (ImageGroup) getItem(position);
        int i = 0;
        for (Object obj : payloads) {
            if (obj instanceof Integer) {
                i |= ((Integer) obj).intValue();
            }
        }
        // Only flag 1 changes the header; any other flag leaves the row as it is.
        if ((i & 1) == 0) {
            return;
        }
        // Same three-way rule as in the full header bind above.
        if (imageGroup.selectedImages.size() >= imageGroup.images.size()) {
            groupViewHolder.checkBox.setCheckState(1);
        } else if (imageGroup.selectedImages.isEmpty()) {
            groupViewHolder.checkBox.setCheckState(2);
        } else {
            groupViewHolder.checkBox.setCheckState(3);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = AppEventsHelper.a(parent, R.layout.grid_item_photo_compress_image, parent, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View inflate = AppEventsHelper.a(parent, R.layout.list_item_photo_compress_group, parent, false);
        return new GroupViewHolder(inflate);
    }

    /**
     * Collects the selected images from every group and sorts them newest first with
     * ImageModelComparator, so the result order does not depend on group order.
     */
    public final ArrayList getSelectedImages() {
        ArrayList arrayList = new ArrayList();
        // items holds the groups, so this loops once per group, not once per row.
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            arrayList.addAll(((ImageGroup) getItem(i)).selectedImages);
        }
        arrayList.sort(new ImageModelComparator());
        return arrayList;
    }

    public final void updateSelectionState() {
        GalleryFragmentHolder fragmentHolder = this.fragmentHolder;
        if (fragmentHolder != null) {
            ArrayList selectedImages = getSelectedImages();
            GalleryFragment galleryFragment = fragmentHolder.fragment;
            boolean allSelected = false;
            int size = selectedImages.size();
            // Select-all is checked only when at least one image is selected and the count equals
            // the gallery adapter's full image count; with no images at all it stays unchecked.
            if (size > 0 && size == galleryFragment.imageAdapter.imageModels.size()) {
                allSelected = true;
            }
            galleryFragment.selectAllCheckBox.setChecked(allSelected);
            if (selectedImages.isEmpty()) {
                galleryFragment.continueButton.setText(R.string.th_continue);
            } else {
                // With 3 selected, the button shows the continue label followed by " (3)"; with
                // none it shows the plain label and is disabled.
                galleryFragment.continueButton.setText(galleryFragment.getString(R.string.th_continue) + " (" + size + ")");
            }
            galleryFragment.continueButton.setEnabled(!selectedImages.isEmpty());
        }
    }

    public final void setGroups2(List<ImageGroup> list) {
        // Built before setGroups(list) so the callback's copy of this.items holds the groups shown
        // until now.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImageGroupDiffCallback(this.items, list));
        this.setGroups(list);
        diffResult.dispatchUpdatesTo(this);
        // imageModels is rebuilt from scratch in group order, so an image that appears in several
        // groups is counted once per group.
        ArrayList arrayList = this.imageModels;
        arrayList.clear();
        for (ImageGroup imageGroup : list) {
            arrayList.addAll(imageGroup.images);
        }
        // Runs last so the select-all state and the continue label reflect the new groups and the
        // rebuilt imageModels.
        updateSelectionState();
    }
}
