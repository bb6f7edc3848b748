/*
 * Shows files that failed to shred as an expandable list, with one group row per FailedShredGroup
 * and one child row per failed item. A group holding a single item is drawn as that file, with its
 * icon, thumbnail and name and no expand arrow. A larger group shows a failure count and the
 * arrow. Every group row shows the failure reason read from its first item. The group holder's
 * expand and collapse animate the arrow and post a task on the line view after 100 ms.
 */
package ui.shred;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tasks.IndexedRunnable;

import com.bumptech.glide.RequestBuilder;
import com.facebook.appevents.AppEventsHelper;
import com.facebook.internal.q_2;

import utils.DateUtils2;

import java.util.List;

import format.NumberFormatter;

import expandableholders.ExpandableChildHolder;
import expandableholders.ExpandableGroupHolder;
import expandablelist.ExpandableAdapter;
import expandablemodels.ScreenshotDataSource;
import expandablemodels.ScreenshotGroupPosition;

import shredmodels.FailedShredGroup;
import shredmodels.FailedShredItem;
import shredmodels.ShredFile;

import shredui.CoverLoadListener;
import shredui.FileIconLoader;

import storage.manager.ora.R;

/**
 * Builds on ExpandableAdapter's groupList, position mapping and isGroupExpanded. Every group must
 * contain at least one item, because group ids and group rows read items.get(0).
 */
public final class GroupedShredAdapter extends ExpandableAdapter {
    public GroupedShredAdapter(List groups) {
        super(groups);
    }

    @Override
    public long getItemId(int position) {
        // The flat adapter position is mapped to a group index, a row type and, for child rows, a
        // child index within that group.
        ScreenshotGroupPosition groupPosition = groupList.positionAt(position);
        FailedShredGroup group = (FailedShredGroup) groupList.groups.get(groupPosition.groupIndex);
        int hashCode;
        // Ids are derived from the file uri, with a different prefix for group rows and child rows
        if (groupPosition.type == 2) {
            hashCode = ("group://" + ((FailedShredItem) group.items.get(0)).file.uri).hashCode();
        } else {
            hashCode = ("child://" + ((FailedShredItem) group.items.get(groupPosition.childIndex)).file.uri).hashCode();
        }
        return hashCode;
    }

    @Override
    public ExpandableGroupHolder onCreateGroupViewHolder(ViewGroup parent) {
        View view = AppEventsHelper.a(parent, R.layout.list_item_shred_file_failed_title, parent, false);
        return new GroupedShredAdapter.GroupViewHolder(view);
    }

    @Override
    public ExpandableChildHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = AppEventsHelper.a(parent, R.layout.list_item_file_shredder, parent, false);
        return new GroupedShredAdapter.ChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableGroupHolder b, int i, ScreenshotDataSource groupedDocument) {
        boolean z;
        GroupedShredAdapter.GroupViewHolder groupViewHolder = (GroupedShredAdapter.GroupViewHolder) b;
        FailedShredGroup audioAlbum = (FailedShredGroup) groupedDocument;
        ImageView imageView = groupViewHolder.iconView;
        List list = audioAlbum.items;
        // A one-item group stands for that file alone, so the arrow is hidden and the file's own
        // icon and name are shown.
        if (list.size() == 1) {

            final ShredFile audioAlbum1 = ((FailedShredItem) list.get(0)).file;
            groupViewHolder.arrowView.setVisibility(View.GONE);
            Context context = imageView.getContext();
            // With no context no icon is loaded, but the file name is still set below.
            if (context != null) {
                int fileType = audioAlbum1.type;
                Uri uri = audioAlbum1.uri;
                imageView.setVisibility(View.VISIBLE);
                // coverIcon is hidden first and shown again only for types 9 and 12, so a reused
                // holder never keeps an old thumbnail on screen.
                groupViewHolder.coverIcon.setVisibility(View.GONE);
                if (fileType == 9) {
                    // Images show a thumbnail over the type icon
                    Glide.with(context).load(R.drawable.ic_vector_doc_image).into(imageView);
                    groupViewHolder.coverIcon.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(context).load(uri).centerCrop()).listener(new CoverLoadListener(imageView)).into(groupViewHolder.coverIcon);
                } else if (fileType == 12) {
                    // Videos show a frame over the type icon
                    Glide.with(context).load(R.drawable.ic_vector_doc_video).into(imageView);
                    groupViewHolder.coverIcon.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(context).load(uri).centerCrop()).into(groupViewHolder.coverIcon);
                } else {
                    int iconRes;
                    // The remaining types each map to a fixed icon. Any value not listed, such as
                    // 3, falls through to the default document icon.
                    switch (fileType) {
                        case 1:
                            iconRes = R.drawable.ic_vector_doc_apk;
                            break;
                        case 2:
                            iconRes = R.drawable.ic_vector_doc_audio;
                            break;
                        case 4:
                            iconRes = R.drawable.ic_vector_doc_source_code;
                            break;
                        case 5:
                            iconRes = R.drawable.ic_vector_doc_archieve;
                            break;
                        case 6:
                            iconRes = R.drawable.ic_vector_doc_contact;
                            break;
                        case 7:
                            iconRes = R.drawable.ic_vector_doc_event;
                            break;
                        case 8:
                            iconRes = R.drawable.ic_vector_doc_font;
                            break;
                        case 10:
                            iconRes = R.drawable.ic_vector_doc_pdf;
                            break;
                        case 11:
                            iconRes = R.drawable.ic_vector_doc_txt;
                            break;
                        case 13:
                            iconRes = R.drawable.ic_vector_doc_word;
                            break;
                        case 14:
                            iconRes = R.drawable.ic_vector_doc_excel;
                            break;
                        case 15:
                            iconRes = R.drawable.ic_vector_doc_ppt;
                            break;
                        default:
                            iconRes = R.drawable.ic_vector_doc_default;
                            break;
                    }
                    Glide.with(context).load(iconRes).into(imageView);
                }
            }

            groupViewHolder.nameText.setText(audioAlbum1.name);
        } else {
            // A multi-item group resets the visibility of all three views because the holder may
            // last have shown a single-file group.
            groupViewHolder.arrowView.setVisibility(View.VISIBLE);
            groupViewHolder.coverIcon.setVisibility(View.GONE);
            groupViewHolder.iconView.setVisibility(View.VISIBLE);
            // The item count fills the placeholder in text_file_failed_count, so a group of 3
            // items shows that text with 3.
            String failedCount = groupViewHolder.nameText.getContext().getString(R.string.text_file_failed_count, list.size());
            groupViewHolder.nameText.setText(failedCount);
            Glide.with(imageView.getContext()).load(R.drawable.ic_vector_file_shredder_file).into(imageView);
        }

        // The reason for the whole group is read from its first item. Codes 1 to 5 each map to a
        // message, and any other code, or a missing context, leaves description null, which clears
        // the text.
        final int reason = ((FailedShredItem) list.get(0)).reason;
        Context descriptionContext = groupViewHolder.failedDescription.getContext();
        String description = null;
        if (descriptionContext != null) {
            switch (reason) {
                case 1:
                    description = descriptionContext.getString(R.string.file_not_exist_or_invalid);
                    break;
                case 2:
                    description = descriptionContext.getString(R.string.file_not_writable);
                    break;
                case 3:
                    description = descriptionContext.getString(R.string.file_write_failed);
                    break;
                case 4:
                    description = descriptionContext.getString(R.string.file_delete_failed);
                    break;
                case 5:
                    description = descriptionContext.getString(R.string.shredding_cancelled);
                    break;
                default:
                    break;
            }
        }
        groupViewHolder.failedDescription.setText(description);

        // Any running arrow animation from expand or collapse is cancelled first, so it cannot
        // overwrite the rotation set for the newly bound state.
        groupViewHolder.arrowIcon.animate().cancel();
        if (isGroupExpanded(i)) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // 360 and 180 are the same angles collapse() and expand() animate to, so a freshly
            // bound row matches one that was animated.
            groupViewHolder.arrowIcon.setRotation(360.0f);
            groupViewHolder.lineView.setVisibility(View.GONE);
            groupViewHolder.arrowText.setText(R.string.expand_all);
        } else {
            groupViewHolder.arrowIcon.setRotation(180.0f);
            groupViewHolder.lineView.setVisibility(View.VISIBLE);
            groupViewHolder.arrowText.setText(R.string.fold_all);
        }
    }

    @Override
    public void onBindChildViewHolder(ExpandableChildHolder b, int i, ScreenshotDataSource groupedDocument, int j) {
        GroupedShredAdapter.ChildViewHolder childViewHolder = (GroupedShredAdapter.ChildViewHolder) b;
        List list = groupedDocument.items;
        final FailedShredItem audioItem = (FailedShredItem) list.get(j);
        View lineView = childViewHolder.lineView;
        FileIconLoader.loadIcon(audioItem.file, childViewHolder.icon);
        TextView nameText = childViewHolder.nameText;
        ShredFile audiFile1 = audioItem.file;
        nameText.setText(audiFile1.name);
        TextView sizeText = childViewHolder.sizeText;
        // textColor is first passed to formatSize as 1. It is then reused as the video flag,
        // staying 1 only when the file type is 12.
        int textColor = 1;
        sizeText.setText(NumberFormatter.formatSize(textColor, audiFile1.size));
        int isVideo = audiFile1.type;
        if (isVideo != 12) textColor = 0;
        // A nonzero flag, which means a video, shows the play icon; every other type hides it.
        childViewHolder.playIcon.setVisibility(textColor != 0 ? View.VISIBLE : View.GONE);

        // Only the last child of a group shows the line
        if (j + 1 == list.size()) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }


    /**
     * Uses the same row layout as the shredder list but hides the delete button.
     */
    public final class ChildViewHolder extends ExpandableChildHolder {
        public final ImageView icon;
        public final ImageView playIcon;
        public final TextView nameText;
        public final TextView sizeText;
        public final View lineView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.playIcon = itemView.findViewById(R.id.iv_play);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.sizeText = itemView.findViewById(R.id.tv_size);
            this.lineView = itemView.findViewById(R.id.v_line);
            View delete = itemView.findViewById(R.id.iv_delete);
            delete.setVisibility(View.GONE);
            // Only outside the dark theme is the row background replaced with the light color.
            if (!DateUtils2.isDarkTheme(itemView.getContext())) {
                int bgColor = Color.parseColor("#FBFBFD");
                itemView.findViewById(R.id.main).setBackgroundColor(bgColor);
            }
        }
    }

    /**
     * Holds the group row's views; expand and collapse keep arrowIcon in line with the rotations
     * set in onBindGroupViewHolder.
     */
    public final class GroupViewHolder extends ExpandableGroupHolder {
        public final ImageView arrowIcon;
        public final TextView arrowText;
        public final View arrowView;
        public final TextView failedDescription;
        public final ImageView iconView;
        public final ImageView coverIcon;
        public final View lineView;
        public final TextView nameText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.coverIcon = itemView.findViewById(R.id.iv_cover);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.failedDescription = itemView.findViewById(R.id.tv_failed_description);
            this.lineView = itemView.findViewById(R.id.v_line);
            this.arrowIcon = itemView.findViewById(R.id.iv_arrow);
            this.arrowText = itemView.findViewById(R.id.tv_arrow);
            this.arrowView = itemView.findViewById(R.id.v_arrow);
            // The background of tv_name is set to alpha 90 out of 255. The layout must give that
            // view a background, because a null drawable here throws NullPointerException.
            Drawable background = this.nameText.getBackground();
            background.setAlpha(90);
        }

        @Override
        public final void expand() {
            // The arrow turns to 180 degrees over 300 ms, and 100 ms later a task built from this
            // holder runs on lineView.
            this.arrowIcon.animate().rotation(180.0f).setDuration(300L).start();
            q_2 lineTask = new q_2(this, 2);
            this.lineView.postDelayed(lineTask, 100L);
        }

        @Override
        public final void collapse() {
            // The arrow turns back to 360 degrees over 300 ms, with the same 100 ms delayed task
            // on lineView.
            this.arrowIcon.animate().rotation(360.0f).setDuration(300L).start();
            IndexedRunnable lineTask = new IndexedRunnable(this, 6);
            this.lineView.postDelayed(lineTask, 100L);
        }

    }
}
