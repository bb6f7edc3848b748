package webpage;

import android.content.Context;

import cardmodel.WebPageData;
import cardview.WebPageView;

/**
 * Shows the task result card's native ad after a short delay, unless the card has been given other
 * data in the meantime.
 */
public final class DelayedWebPageShow implements Runnable {
    public final WebPageView view;
    public final Context context;
    public final WebPageData data;

    public DelayedWebPageShow(WebPageView view, Context context, WebPageData data) {
        this.view = view;
        this.context = context;
        this.data = data;
    }

    @Override
    public void run() {
        if (data == null || view.getData() != data || !view.isAttachedToWindow()) {
            return;
        }
        view.showNativeAd(data.key);
    }
}
