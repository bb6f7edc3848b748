/*
 * Builds a two-row grid of four battery info tiles (health, capacity, type, voltage) and lets
 * callers change each tile's status text by an integer id. The constructor inflates the container
 * layout into this view and calls addItem for ids 0 to 3, two tiles per row. addItem inflates a
 * tile, sets its icon and title, stores an ItemHolder with the status TextView as the tile's tag,
 * and records the tile in itemViews. setItemStatus looks the tile up by id and writes through that
 * holder.
 */
package ora.lib.battery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import storage.manager.ora.R;

public class BatteryInfoGridView extends LinearLayout {

    /**
     * item id -> item view
     */
    public final HashMap<Integer, View> itemViews = new HashMap<>(4);

    public BatteryInfoGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the two rows are found among its children.
        View root = inflater.inflate(R.layout.view_battery_infos, this);
        LinearLayout line1 = root.findViewById(R.id.line_1);
        LinearLayout line2 = root.findViewById(R.id.line_2);

        addItem(inflater, line1, 0, R.drawable.ic_vector_battery_info_health,
                context.getString(R.string.title_battery_info_health));
        addItem(inflater, line1, 1, R.drawable.ic_vector_battery_info_capacity,
                context.getString(R.string.title_battery_info_capacity));
        addItem(inflater, line2, 2, R.drawable.ic_vector_battery_info_type,
                context.getString(R.string.title_battery_info_type));
        addItem(inflater, line2, 3, R.drawable.ic_vector_battery_info_voltage,
                context.getString(R.string.title_battery_info_voltage));
    }

    public final void addItem(@NonNull LayoutInflater inflater, @NonNull LinearLayout parent,
                              int id, @DrawableRes int iconRes, @NonNull String title) {
        // Not attached here so the row's layout params are used; the tile is added explicitly once
        // its icon and title are set.
        View itemView = inflater.inflate(R.layout.view_battery_info_item, parent, false);
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvStatus = itemView.findViewById(R.id.tv_info_status);
        TextView tvTitle = itemView.findViewById(R.id.tv_info_title);

        ivIcon.setImageResource(iconRes);
        tvTitle.setText(title);
        parent.addView(itemView);

        ItemHolder holder = new ItemHolder();
        holder.statusView = tvStatus;
        // The holder as tag lets setItemStatus reach the status text without another findViewById.
        itemView.setTag(holder);

        itemViews.put(id, itemView);
    }

    public final void setItemStatus(int id, @NonNull String status) {
        View itemView = itemViews.get(id);
        // Ids never passed to addItem are ignored rather than failing.
        if (itemView == null) {
            return;
        }

        ItemHolder holder = (ItemHolder) itemView.getTag();
        holder.statusView.setText(status);
    }

    /**
     * Tag object for a tile; only the status view is kept, since icon and title are fixed when the
     * tile is added.
     */
    public static final class ItemHolder {
        public TextView statusView;
    }
}
