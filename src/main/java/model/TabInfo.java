package model;

import android.content.Context;
import android.text.TextUtils;

import storage.manager.ora.R;

/** A tab of the secure browser: its row id, the tab it was opened from, and the page it shows. */
public class TabInfo {

    public final long id;
    /** The same id, under the name the tab list uses. */
    public final long tabId;
    /** The tab this one was opened from, 0 when none. */
    public final long parentId;
    public String url;
    public String title;

    public TabInfo(long id, long parentId, String url, String title) {
        this.id = id;
        this.tabId = id;
        this.parentId = parentId;
        this.url = url;
        this.title = title;
    }

    /** The page title, else its address, else "new tab". */
    public String getTitle(Context context) {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return context.getString(R.string.add_new_tab);
    }
}
