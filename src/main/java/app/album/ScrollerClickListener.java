/*
 * Scrolls the preview fragment's gallery to the thumbnail position captured when the row was
 * bound.
 */
package app.album;

import android.view.View;

import jalrivia.ui.preview.ForwardingCallback;
import jalrivia.ui.preview.JalriViaPreviewFragment;

public final class ScrollerClickListener implements View.OnClickListener {
    public final ScrollerAdapter adapter;
    public final int position;

    public ScrollerClickListener(ScrollerAdapter scrollerAdapter, int i) {
        this.adapter = scrollerAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ForwardingCallback forwardingCallback = this.adapter.fragmentHolder;
        // The holder's target is cast to JalriViaPreviewFragment; with no holder the tap does
        // nothing.
        if (forwardingCallback != null) {
            ((JalriViaPreviewFragment) forwardingCallback.target).galleryView.smoothScrollToPosition(this.position);
        }
    }
}
