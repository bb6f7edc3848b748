package ora.lib.permissionmanager.ui.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.listener.TabSwitchListener;

import storage.manager.ora.R;

/**
 * Builds the tab titles of the permission manager's pager; a tap switches the page through
 * TabSwitchListener, and the title of the shown page is highlighted.
 */
public final class TabIndicatorAdapter {
    public final PermissionManagerMainActivity activity;
    public final List<TextView> titleViews = new ArrayList<>();

    public TabIndicatorAdapter(PermissionManagerMainActivity activity) {
        this.activity = activity;
    }

    /** Adds one equally wide title per entry to the container. */
    public void bind(LinearLayout container, CharSequence[] titles) {
        Context context = container.getContext();
        container.removeAllViews();
        titleViews.clear();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setOnClickListener(new TabSwitchListener(this, i));
            container.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            titleViews.add(title);
        }
    }

    public void onPageSelected(int position) {
        Context context = activity;
        int selectedColor = ContextCompat.getColor(context, R.color.th_text_primary);
        int normalColor = ContextCompat.getColor(context, R.color.th_text_gray);
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(i == position ? selectedColor : normalColor);
        }
    }
}
