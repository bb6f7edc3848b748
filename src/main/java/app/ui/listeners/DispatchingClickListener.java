package app.ui.listeners;

import android.view.View;

import jalrivia.ui.preview.JalriViaPreviewFragment;

/**
 * Compress button of the photo compress preview: asks for confirmation first.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final JalriViaPreviewFragment fragment;
    public final int kind;

    public DispatchingClickListener(JalriViaPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new JalriViaPreviewFragment.ConfirmCompressDialog().show(fragment.getChildFragmentManager(), "ConfirmCompressDialog");
    }
}
