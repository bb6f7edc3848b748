package widgetdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ora.lib.widget.view.BatteryInfoWidgetView;

/**
 * Receives the battery outline icon and draws it over the level bar with the caller's paint
 * (DST_ATOP, so the bar shows only inside the icon), then shows the result in the widget preview.
 */
public final class BatteryIconTarget extends CustomTarget<Bitmap> {
    public final BatteryInfoWidgetView view;
    public final Canvas canvas;
    public final Paint paint;
    public final Bitmap result;

    public BatteryIconTarget(BatteryInfoWidgetView view, int width, int height, Canvas canvas, Paint paint, Bitmap result) {
        super(width, height);
        this.view = view;
        this.canvas = canvas;
        this.paint = paint;
        this.result = result;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap icon, @Nullable Transition<? super Bitmap> transition) {
        canvas.drawBitmap(icon, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        view.percentImageView.setImageBitmap(result);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
