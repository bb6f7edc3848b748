package ui.scroller;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Consumer;

import utils.DensityUtils;

import drawables.DrawableLoader;

import storage.manager.ora.R;

import compat.ColorCompat;

public final class FastScrollerPopupStyler implements Consumer {
    public final RecyclerView recyclerView;

    public FastScrollerPopupStyler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void accept(Object object) {
        // The argument must be a TextView whose layout params are FrameLayout.LayoutParams; any
        // other object makes a cast throw ClassCastException.
        TextView textView = (TextView) object;
        LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // The dp value is converted to pixels first, so the margin keeps the same physical size on
        // screens of any density.
        layoutParams.setMarginEnd(DensityUtils.dpToPx(28.0f));
        textView.setLayoutParams(layoutParams);
        RecyclerView recyclerView = (RecyclerView) this.recyclerView;
        Drawable drawable = DrawableLoader.load(recyclerView.getContext(),
                R.drawable.bg_fast_scroller_popup);
        textView.setBackground(drawable);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(true);
        textView.setTextColor(ColorCompat.getColor(recyclerView.getContext(), R.color.text_main));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 14sp and scales with the user's
        // font setting.
        textView.setTextSize(2, 14.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // Padding is 16dp at the start and end and 8dp at the top and bottom, each converted to
        // pixels.
        textView.setPadding(
                DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(8.0f),
                DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(8.0f));
    }
}
