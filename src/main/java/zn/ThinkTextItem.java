package zn;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row showing a title, an optional value on its right and an optional comment under it.
 */
public class ThinkTextItem extends ThinkItem {
    public final TextView titleView;
    public final TextView valueView;
    public final TextView commentView;

    public ThinkTextItem(Context context, int id, String title) {
        super(context, id);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        titleView.setText(title);
        line.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        valueView.setVisibility(View.GONE);
        line.addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        commentView = new TextView(context);
        commentView.setVisibility(View.GONE);
        addView(commentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
        valueView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    public void setComment(CharSequence comment) {
        commentView.setText(comment);
        commentView.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);
    }
}
