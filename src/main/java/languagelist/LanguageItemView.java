package languagelist;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import storage.manager.ora.R;
import zn.ThinkItem;

/** A row of the language list: the language's name and a check mark when it is the chosen one. */
public class LanguageItemView extends ThinkItem {

    public final TextView nameView;
    public final ImageView checkedView;

    public LanguageItemView(Context context, int id, String name) {
        super(context, id);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        nameView = new TextView(context);
        nameView.setText(name);
        line.addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkedView = new ImageView(context);
        checkedView.setId(R.id.th_iv_checked);
        checkedView.setImageResource(R.drawable.ic_vector_check_primary);
        checkedView.setVisibility(View.INVISIBLE);
        line.addView(checkedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChecked(boolean checked) {
        checkedView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
