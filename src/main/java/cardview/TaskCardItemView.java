package cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cardmodel.FeatureCard;
import utils.DensityUtils;

/**
 * Shows a feature card: its icon, title, description, optional usage bar and action button, with
 * a line below it.
 */
public class TaskCardItemView extends TaskCardView {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final View bottomLine;

    public TaskCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = DensityUtils.dpToPx(16f);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        int iconSize = DensityUtils.dpToPx(40f);
        row.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(titleView);
        descriptionView = new TextView(context);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        texts.addView(descriptionView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        texts.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(6f)));
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        actionButton = new Button(context);
        row.addView(actionButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        column.addView(row);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0x1F000000);
        column.addView(bottomLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        addView(column);
    }

    public void setData(FeatureCard card) {
        iconView.setImageResource(card.iconResId);
        titleView.setText(card.title);
        descriptionView.setText(card.description);
        actionButton.setText(card.buttonText);
        actionButton.setOnClickListener(card.buttonClickListener);
        setOnClickListener(card.clickListener);
        if (card.backgroundColor != 0) {
            iconView.setBackgroundColor(card.backgroundColor);
        }
        if (card.showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(card.progress);
            progressBar.setProgressTintList(ColorStateList.valueOf(card.progressColor));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(card.progressBackgroundColor));
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setBottomLineVisible(boolean visible) {
        bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
