package av;

import android.view.View;

import ora.lib.ads.AdsDebugActivity;

/**
 * Click handler by index: 5 leaves the ads debug screen.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            default:
                ((AdsDebugActivity) target).finish();
                break;
        }
    }
}
