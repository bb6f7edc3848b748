/*
 * A frame layout that inflates the image list-item layout into itself and keeps its image, play
 * icon, mask and size views for callers to set.
 */
package ora.lib.whatsappcleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import storage.manager.ora.R;

public class ImageFrameLayout extends FrameLayout {

    public final ImageView imageView;
    public final ImageView playIconView;
    public final View maskView;
    public final TextView sizeTextView;

    public ImageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as the root attaches the layout's views as children and returns
        // this, so findViewById on the result finds them.
        View layout = LayoutInflater.from(context).inflate(R.layout.list_item_image, this);
        this.imageView = layout.findViewById(R.id.iv_image);
        this.playIconView = layout.findViewById(R.id.iv_play);
        this.maskView = layout.findViewById(R.id.fl_mask);
        this.sizeTextView = layout.findViewById(R.id.tv_size);
    }

    public final void setPlayIconVisible(boolean visible) {
        // 8 is View.GONE and 0 is View.VISIBLE, so a hidden icon takes up no space.
        int viewState = 8;
        if (visible) {
            viewState = 0;
        }
        this.playIconView.setVisibility(viewState);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
