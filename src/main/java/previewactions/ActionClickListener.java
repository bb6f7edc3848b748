package previewactions;

import android.view.View;

import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;

/**
 * Taps on the recycled photo preview; type 2 is the photo itself and shows or hides the title bar
 * with a short fade.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final RecycledFilePreviewActivity activity;
    public final int type;

    public ActionClickListener(RecycledFilePreviewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        final RecycledFilePreviewActivity a = activity;
        if (type != 2 || a.titleBar == null || a.isAnimating) {
            return;
        }
        a.isAnimating = true;
        final boolean show = !a.isVisible;
        if (show) {
            a.titleBar.setVisibility(View.VISIBLE);
        }
        a.titleBar.animate().alpha(show ? 1f : 0f).setDuration(200).withEndAction(() -> {
            if (!show) {
                a.titleBar.setVisibility(View.GONE);
            }
            a.isVisible = show;
            a.isAnimating = false;
        }).start();
    }
}
