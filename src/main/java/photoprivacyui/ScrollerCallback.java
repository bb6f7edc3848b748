package photoprivacyui;

import app.browser.model.ImageInfoList;
import app.recycler.GroupedAdapter;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;
import photoprivacyadapter.PhotoAdapter;
import scrollbar.PopupTextSource;

/**
 * The fast scroller's popup on the photo privacy list: the name of the group at the position.
 */
public final class ScrollerCallback implements PopupTextSource {
    public final PhotoPrivacyMainActivity activity;

    public ScrollerCallback(PhotoPrivacyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence getPopupText(int position) {
        PhotoAdapter adapter = activity.adapter;
        int groupPosition = position - (adapter.hasHeader() ? 1 : 0);
        if (groupPosition < 0) {
            return null;
        }
        ImageInfoList group = adapter.getItem(GroupedAdapter.GroupHelper.findPosition(groupPosition, adapter.groups).group);
        return group == null ? null : group.name;
    }
}
