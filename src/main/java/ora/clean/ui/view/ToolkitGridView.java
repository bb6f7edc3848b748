/*
 * Builds a grid of feature tiles laid out in four horizontal lines, each sized for three tiles;
 * every tile is an inflated icon, name and red-dot badge. A caller first calls showLine to reveal
 * a line and get it back, then calls addFeatureItem to put a tile into it. All tiles share one
 * touch listener and one click listener. Tiles are stored by feature key, so their badges can
 * later be shown or hidden by key.
 */
package ora.clean.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.impl.ToolkitItemClickTask;

import java.util.HashMap;

import storage.manager.ora.R;

import androidx.core.content.ContextCompat;

import wu.ToolkitTouchListener;

public class ToolkitGridView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final LayoutInflater inflater;
    // Grid of 3 columns: 4 rows × 3 icons + text
    public final LinearLayout[] lines;
    public final ToolkitTouchListener touchListener = new ToolkitTouchListener(this);
    /**
     * Shared by all tiles. Once any tile's click is scheduled, clicks on every tile are dropped
     * until this is set back to false.
     */
    public boolean clickPending = false;
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (clickPending) { // Ignore clicks while one is pending
                return;
            }
            clickPending = true; // Handle the click after the icon resize duration
            long delay = view.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger);
            view.postDelayed(new ToolkitItemClickTask(4, ToolkitGridView.this, view), delay);
        }
    };
    public FeatureItemListener featureItemListener;
    /**
     * Maps each feature key to its tile view; the red-dot methods look tiles up here.
     */
    public final HashMap<String, View> featureViews = new HashMap<>();

    public ToolkitGridView(Context context, AttributeSet attr) {
        super(context, attr, 0);

        inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_toolkit_gridview, this);
        // The order is relied on: showLine indexes this array by item index / 3, so lines[0] must
        // be line1 and lines[3] must be line4.
        lines = new LinearLayout[]{
            root.findViewById(io.bidmachine.R.id.line1),
            root.findViewById(R.id.line2),
            root.findViewById(io.bidmachine.R.id.line3),
            root.findViewById(R.id.line4)
        };

    }

    public final void addFeatureItem(LayoutInflater inflater, LinearLayout lineLayout,
        String featureKey, int iconResId, int iconTintColorResId, String featureName) {
        View featureItemView = inflater.inflate(R.layout.view_toolkit_feature_item, lineLayout, false);
        //Image
        ImageView imageView = featureItemView.findViewById(R.id.iv_icon);
        TextView textView = featureItemView.findViewById(R.id.tv_feature_name);
        View redDotView = featureItemView.findViewById(R.id.v_red_dot);
        Drawable normalDrawable = ContextCompat.getDrawable(getContext(), iconResId);
        normalDrawable.setTint(ContextCompat.getColor(getContext(), iconTintColorResId));
        imageView.setImageDrawable(normalDrawable);
        textView.setText(featureName);
        // Width 0 with weight 1 against a weight sum of 3 gives each tile one third of the line,
        // whatever the tile count. A line holding two tiles leaves its last third empty.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1; // Evenly dividing with weight
        lineLayout.setWeightSum(3);
        lineLayout.addView(featureItemView, layoutParams);
        featureItemView.setOnTouchListener(touchListener);
        featureItemView.setOnClickListener(clickListener);

        Tag tag = new Tag();
        tag.featureKey = featureKey;
        tag.redDot = redDotView;
        featureItemView.setTag(tag);
        // A repeated key overwrites the entry, so only the newest tile's badge is reachable by
        // key; the older tile stays in its line.
        featureViews.put(featureKey, featureItemView);
    }

    /**
     * Items 0–2 map to the first line and 3–5 to the second: index 7 gives 7 / 3 = 2, the third
     * line. Index 12 or more runs past the four-element array and throws.
     */
    public final LinearLayout showLine(int index) {
        int lineIndex = index / 3;
        LinearLayout r = lines[lineIndex];
        r.setVisibility(VISIBLE);
        return r;
    }

    public final void hideRedDot(String featureKey) {
        View view = featureViews.get(featureKey);
        if (view == null) {
            return;
        }
        Tag tag = (Tag) view.getTag();
        tag.redDot.setVisibility(GONE);
    }

    /**
     * Showing looks the tile up here, while hiding goes through hideRedDot. Either way an unknown
     * key is ignored.
     */
    public final void setRedDotVisible(String featureKey, boolean visible) {
        if (visible) {
            View view = featureViews.get(featureKey);
            if (view == null) {
                return;
            }
            Tag tag = (Tag) view.getTag();
            tag.redDot.setVisibility(VISIBLE);
        } else {
            hideRedDot(featureKey);
        }
    }

    public void setFeatureItemListener(FeatureItemListener listener) {
        this.featureItemListener = listener;
    }

    public interface FeatureItemListener {
    }

    public static final class Tag {
        public String featureKey;
        public View redDot;
    }

}
