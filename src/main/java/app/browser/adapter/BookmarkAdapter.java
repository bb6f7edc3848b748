/*
 * Shows BookmarkInfo rows in a RecyclerView and routes taps to the activity's bookmark callback.
 * The public bookmarks list is the one backing store, and count, ids and binding all read it by
 * position. Any change to its contents therefore needs matching adapter notifications;
 * BookmarkDiffCallback works out those differences and the title/url payloads. On each click the
 * view holder looks up its current position and ignores a stale or out-of-range position or a
 * missing callback. A row tap opens the bookmark through the presenter, and the menu icon opens a
 * popup with one delete entry.
 */
package app.browser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import contract.BookmarkPresenter;
import favicon.FaviconLoader;
import ora.lib.securebrowser.model.BookmarkInfo;
import ora.lib.securebrowser.ui.activity.BookmarkItemClickListener;
import ora.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import popup.MenuPopup;

import storage.manager.ora.R;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the owning activity; while it is null, both the row tap and the menu icon do nothing.
     */
    public WebBrowserBookmarkActivity.BookmarkCallback callback;
    /**
     * Untyped list of BookmarkInfo entries, read by position in every adapter method; the field is
     * final, so only its contents can change.
     */
    public final ArrayList bookmarks = new ArrayList();

    /**
     * One holder listens to both the row and its menu icon, and onClick tells them apart by
     * comparing the clicked view with menuIcon.
     */
    public final class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final ImageView menuIcon;
        public final TextView title;
        public final TextView url;

        public BookmarkViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iv_fav_icon);
            this.title = view.findViewById(R.id.tv_title);
            this.url = view.findViewById(R.id.tv_url);
            ImageView imageView = view.findViewById(R.id.iv_menu);
            this.menuIcon = imageView;
            // The same listener goes on the icon and on the whole row, so one onClick method
            // handles both kinds of tap.
            imageView.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            BookmarkAdapter bookmarkAdapter = BookmarkAdapter.this;
            ArrayList arrayList = bookmarkAdapter.bookmarks;
            int i = 0;
            if (view == this.menuIcon) {
                // The binding position is -1 (NO_POSITION) while the holder is detached or its
                // item was just removed, so it is range-checked against the list before use.
                int bindingAdapterPosition = getBindingAdapterPosition();
                if (bindingAdapterPosition < 0 || bindingAdapterPosition >= arrayList.size() || bookmarkAdapter.callback == null) {
                    return;
                }
                BookmarkInfo bookmarkInfo = (BookmarkInfo) arrayList.get(bindingAdapterPosition);
                WebBrowserBookmarkActivity.BookmarkCallback bookmarkCallback = bookmarkAdapter.callback;
                // The popup has a single entry with id 1 and the delete label;
                // BookmarkItemClickListener gets the callback plus the bookmark read now, so a
                // later list change does not change which bookmark the choice acts on.
                ArrayList arrayList2 = new ArrayList(1);
                arrayList2.add(new MenuPopup.MenuItem(1, bookmarkCallback.activity.getString(R.string.delete)));
                MenuPopup menuPopup = new MenuPopup(view);
                menuPopup.items = arrayList2;
                menuPopup.listener = new BookmarkItemClickListener(bookmarkCallback, bookmarkInfo);
                menuPopup.show();
                return;
            }
            // i records where the position falls: -1 below the list, 1 past its end, 0 inside; for
            // example, position 5 with 5 bookmarks gives i = 1 and the tap is dropped.
            int bindingAdapterPosition2 = getBindingAdapterPosition();
            if (bindingAdapterPosition2 < 0) {
                i = -1;
            } else if (bindingAdapterPosition2 >= arrayList.size()) {
                i = 1;
            }
            // Only an in-range position with a callback set goes on to open the bookmark through
            // the activity's presenter.
            if (i != 0 || bookmarkAdapter.callback == null) {
                return;
            }
            BookmarkInfo bookmarkInfo2 = (BookmarkInfo) arrayList.get(bindingAdapterPosition2);
            WebBrowserBookmarkActivity.BookmarkCallback bookmarkCallback2 = bookmarkAdapter.callback;
            ((BookmarkPresenter) bookmarkCallback2.activity.m.a()).openBookmark(bookmarkInfo2);
        }
    }

    /**
     * Feeds DiffUtil two bookmark lists; the constructor copies both, so later changes to the
     * caller's lists do not affect a diff already being computed.
     */
    public static final class BookmarkDiffCallback extends DiffUtil.Callback {
        public final ArrayList oldList;
        public final ArrayList newList;

        public BookmarkDiffCallback(ArrayList arrayList, ArrayList arrayList2) {
            this.oldList = new ArrayList(arrayList);
            this.newList = new ArrayList(arrayList2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public final int getNewListSize() {
            return this.newList.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public final int getOldListSize() {
            return this.oldList.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public final boolean areContentsTheSame(int i, int i2) {
            BookmarkInfo bookmarkInfo = (BookmarkInfo) this.oldList.get(i);
            BookmarkInfo bookmarkInfo2 = (BookmarkInfo) this.newList.get(i2);
            return Objects.equals(bookmarkInfo.url, bookmarkInfo2.url) && Objects.equals(bookmarkInfo.title, bookmarkInfo2.title);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public final boolean areItemsTheSame(int i, int i2) {
            return ((BookmarkInfo) this.oldList.get(i)).equals(this.newList.get(i2));
        }

        // Payload bits: 1 = title changed, 2 = url changed
        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public final Object getChangePayload(int i, int i2) {
            BookmarkInfo bookmarkInfo = (BookmarkInfo) this.oldList.get(i);
            BookmarkInfo bookmarkInfo2 = (BookmarkInfo) this.newList.get(i2);
            // Example: only the title differs gives 1, both differ gives 3. When neither differs
            // it returns null, so the change has no payload and the full bind runs.
            int i3 = !Objects.equals(bookmarkInfo.title, bookmarkInfo2.title) ? 1 : 0;
            if (!Objects.equals(bookmarkInfo.url, bookmarkInfo2.url)) {
                i3 |= 2;
            }
            if (i3 != 0) {
                return Integer.valueOf(i3);
            }
            return null;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.bookmarks.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The row id is the bookmark's bookmarkId; the position must be inside the list.
        return ((BookmarkInfo) this.bookmarks.get(i)).bookmarkId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Every row has view type 1, so onCreateViewHolder can ignore the type argument.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        BookmarkInfo bookmarkInfo = (BookmarkInfo) this.bookmarks.get(i);
        TextView textView = bookmarkViewHolder.title;
        String str = bookmarkInfo.title;
        String str2 = bookmarkInfo.url;
        // A null or empty title shows the literal placeholder. A non-empty title is read again
        // from the list at the same position, which gives the same value as str.
        boolean isEmpty = TextUtils.isEmpty(str);
        final BookmarkAdapter bookmarkAdapter = BookmarkAdapter.this;
        textView.setText(!isEmpty ? ((BookmarkInfo) bookmarkAdapter.bookmarks.get(i)).title : "<No Title>");
        bookmarkViewHolder.url.setText(str2);
        // The favicon is looked up from the url, and the dark default favicon drawable is passed
        // along with it.
        FaviconLoader.load(R.drawable.ic_vector_browser_fav_default_dark, bookmarkViewHolder.icon, str2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Wraps the view returned for the bookmark list-item layout in a new holder.
        return new BookmarkViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_browser_bookmark, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> list) {
        // An empty payload list means a full rebind, which the superclass passes on to the
        // two-argument onBindViewHolder.
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, i, list);
            return;
        }
        BookmarkInfo bookmarkInfo = (BookmarkInfo) this.bookmarks.get(i);
        if (bookmarkInfo != null) {
            String str = bookmarkInfo.url;
            String str2 = bookmarkInfo.title;
            BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
            Iterator<Object> it = list.iterator();
            // DiffUtil can merge several pending changes, so all payloads are OR-ed together;
            // payloads 1 and 2 give 3, which updates both title and url. Each payload must be an
            // Integer, as getChangePayload produces.
            int i2 = 0;
            while (it.hasNext()) {
                i2 |= ((Integer) it.next()).intValue();
            }
            if ((i2 & 1) != 0) {
                TextView textView = bookmarkViewHolder.title;
                textView.setText(TextUtils.isEmpty(str2) ? "<No Title>" : str2);
            }
            // A url change also reloads the favicon, because the icon is looked up from the url.
            if ((i2 & 2) != 0) {
                bookmarkViewHolder.url.setText(str);
                FaviconLoader.load(R.drawable.ic_vector_browser_fav_default_dark, bookmarkViewHolder.icon, str);
            }
        }
    }
}
