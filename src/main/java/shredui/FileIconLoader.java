package shredui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import bx.FileTypeHelper;
import shredmodels.ShredFile;
import storage.manager.ora.R;

/**
 * Shows a file's thumbnail for images and videos, and its type icon otherwise.
 */
public final class FileIconLoader {

    public static void loadIcon(ShredFile file, ImageView view) {
        if (file.type == 9 || file.type == 12) {
            Glide.with(view.getContext())
                    .load(file.uri)
                    .centerCrop()
                    .placeholder(file.type == 9 ? R.drawable.ic_vector_doc_image : R.drawable.ic_vector_doc_video)
                    .into(view);
        } else {
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(FileTypeHelper.getFileIcon(view.getContext(), file.mimeType));
        }
    }
}
