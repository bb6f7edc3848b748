package shredfragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import router.RouteManager;
import shredmodel.ShredItem;
import shredmodel.ShredItemGroup;

/**
 * The shredding result laid over the progress page: the title and message from the arguments,
 * then the files that could not be shredded, read from RouteManager under
 * "shred_failed_file://shred_failed_files". "result_view_y" is the on-screen y of the page's
 * check mark; the text starts below it.
 */
public class ShredResultFragment extends Fragment {
    public static final String KEY_FAILED_FILES = "shred_failed_file://shred_failed_files";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);

        ScrollView scroll = new ScrollView(context);
        scroll.setClickable(true);
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)) {
            scroll.setBackgroundColor(background.data);
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(pad, Math.max(pad, args.getInt("result_view_y", 0)), pad, pad);
        scroll.addView(column);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setGravity(Gravity.CENTER);
        title.setText(args.getString("title"));
        column.addView(title);

        TextView message = new TextView(context);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        message.setText(args.getString("message"));
        message.setPadding(0, pad / 2, 0, pad);
        column.addView(message);

        Object failed = RouteManager.getInstance().get(KEY_FAILED_FILES);
        if (failed instanceof List) {
            for (Object o : (List<?>) failed) {
                if (!(o instanceof ShredItemGroup)) {
                    continue;
                }
                ShredItemGroup group = (ShredItemGroup) o;
                if (group.title != null && !group.title.isEmpty()) {
                    TextView header = new TextView(context);
                    header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    header.setText(group.title);
                    column.addView(header);
                }
                for (ShredItem item : group.items) {
                    TextView row = new TextView(context);
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    row.setText(item.path);
                    row.setPadding(0, pad / 4, 0, pad / 4);
                    column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        return scroll;
    }
}
