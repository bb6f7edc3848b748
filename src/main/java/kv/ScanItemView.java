package kv;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One item of the antivirus scan row: the category icon, the number found so far, and a spinner
 * while the category is being scanned.
 */
public class ScanItemView extends LinearLayout {

    public final ImageView icon;
    public final TextView numView;
    public final ProgressBar progressView;

    public ScanItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = dp(32);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));

        numView = new TextView(context);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        numView.setGravity(Gravity.CENTER);
        addView(numView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressView.setIndeterminate(true);
        progressView.setVisibility(View.GONE);
        addView(progressView, new LayoutParams(dp(16), dp(16)));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setProgressNum(int num) {
        numView.setText(String.valueOf(num));
    }

    public void startScanning() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void finishScanning() {
        progressView.setVisibility(View.GONE);
    }
}
