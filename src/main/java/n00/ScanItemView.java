package n00;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import storage.manager.ora.R;

/**
 * One row of the junk scan list: the category title, the size found so far, and either a spinner
 * while the category is still being scanned or a check mark once it is done.
 */
public class ScanItemView extends LinearLayout {
    public final TextView titleView;
    public final TextView sizeView;
    public final ProgressBar progressView;
    public final ImageView doneView;

    public ScanItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        setPadding(pad, dp(12), pad, dp(12));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        sizeView = new TextView(context);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams sizeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sizeParams.setMarginEnd(dp(12));
        addView(sizeView, sizeParams);

        int icon = dp(20);
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressView.setIndeterminate(true);
        addView(progressView, new LayoutParams(icon, icon));

        doneView = new ImageView(context);
        doneView.setImageResource(R.drawable.ic_vector_check_primary);
        doneView.setVisibility(View.GONE);
        addView(doneView, new LayoutParams(icon, icon));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setSizeText(CharSequence text) {
        sizeView.setText(text);
    }
}
