package photoprivacyui;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;
import photoprivacyadapter.PhotoAdapter;

/**
 * Lets the header and the group title rows span the whole grid; photos take one cell.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhotoPrivacyMainActivity activity;
    public final GridLayoutManager layoutManager;

    public HeaderSpanSizeLookup(PhotoPrivacyMainActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        PhotoAdapter adapter = activity.adapter;
        if (adapter == null || adapter.getItemViewType(position) != 2) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
