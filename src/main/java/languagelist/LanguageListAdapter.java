package languagelist;

import java.util.List;

import zn.ThinkItem;
import zn.ThinkListAdapter;

/** The language rows; the row at checkedIndex shows the check mark. */
public class LanguageListAdapter extends ThinkListAdapter {

    public int checkedIndex;

    public LanguageListAdapter(List<? extends ThinkItem> items) {
        super(items);
    }

    @Override
    public ThinkItem getItem(int position) {
        ThinkItem item = super.getItem(position);
        if (item instanceof LanguageItemView) {
            ((LanguageItemView) item).setChecked(position == checkedIndex);
        }
        return item;
    }
}
