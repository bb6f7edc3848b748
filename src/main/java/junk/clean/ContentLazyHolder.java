/*
 * Wraps one untyped source object that each caller reads as its own type: get passes it to
 * BidMachine.e as a String, invoke hands it to a Player.Listener as a list of cues,
 * updateTitleForIndex treats it as a preview fragment, and DeleteJunkTask casts it to the
 * CleanJunkTask whose cancel state it checks. A holder used with a source of another type fails
 * with ClassCastException.
 */
package junk.clean;

import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;
import java.util.Locale;

import jalrivia.ui.preview.JalriViaPreviewFragment;

import androidx.media3.common.Player;

import ora.lib.jalrivia.ui.models.ImageModel;

import listeners.ListenerGroup;

import storage.manager.ora.R;

import ora.lib.jalrivia.ui.presenter.JalriViaPreviewPresenter;

public final class ContentLazyHolder implements LazyValue, ListenerGroup.Action {
    public final Object source;

    public ContentLazyHolder(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return BidMachine.e((String) source);
    }

    @Override
    public void invoke(Object object) {
        ((Player.Listener) object).onCues((List) source);
    }

    /**
     * Example: index 2 in a list of 7 images formats the title with 3 and 7, then reports the
     * image at index 2 as selected, together with the fragment's compressQuality.
     */
    public void updateTitleForIndex(int i) {
        JalriViaPreviewFragment jalriViaPreviewFragment = (JalriViaPreviewFragment) this.source;
        String format = String.format(Locale.US, jalriViaPreviewFragment.getString(R.string.text_preview_with_count), i + 1, ((JalriViaPreviewPresenter) jalriViaPreviewFragment.presenterHolder.getPresenter()).getImages().size());
        TitleBar titleBar = jalriViaPreviewFragment.titleBar;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.e(format);
        configure.a();
        ((JalriViaPreviewPresenter) jalriViaPreviewFragment.presenterHolder.getPresenter()).onImageSelected((ImageModel) ((JalriViaPreviewPresenter) jalriViaPreviewFragment.presenterHolder.getPresenter()).getImages().get(i), jalriViaPreviewFragment.compressQuality);
    }
}
