/*
 * Lists browsing history for the URL-edit screen, optionally headed by one clipboard row showing
 * the query text. When hasClipboardItem is true, every position-based method shifts by one, so
 * history index = adapter position - 1. Each row's listener reads its current binding position and
 * picks an action from the clicked view's id. Fill puts the url into the edit field, delete
 * removes the entry, and a row tap opens it. On the clipboard row, fill and open use query, while
 * delete clears the url.
 */
package app.browser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import java.util.List;

import contract.EditUrlPresenter;
import browsermodel.HistoryInfo;
import favicon.FaviconLoader;
import ora.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

import storage.manager.ora.R;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Can be null; getItemCount and the click range checks then treat it as empty.
     */
    public List<HistoryInfo> histories;
    /**
     * Set once in the constructor; every click branch returns early while it is null.
     */
    public final HistoryListener callback;
    /**
     * Clipboard text. When it is non-empty it becomes row 0 and every history index shifts by one.
     */
    public String query;

    /**
     * Shared by both row types, so clipboard and history rows handle clicks in the same way; the
     * position decides whether the url comes from query or from histories.
     */
    public class HistoryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView title;
        public final TextView url;

        public HistoryItemViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iv_fav_icon);
            this.title = view.findViewById(R.id.tv_title);
            this.url = view.findViewById(R.id.tv_url);
            // Fill, delete and the row itself all report to onClick, which tells them apart by
            // view id.
            view.findViewById(R.id.btn_fill).setOnClickListener(this);
            view.findViewById(R.id.btn_delete).setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            HistoryAdapter historyAdapter = HistoryAdapter.this;
            HistoryListener historyListener = historyAdapter.callback;
            int id = view.getId();
            if (id == R.id.btn_fill) {
                int bindingAdapterPosition = getBindingAdapterPosition();
                if (historyListener == null) {
                    return;
                }
                // With a clipboard row, position 0 fills the edit field with query; the text is
                // set, focused and fully selected.
                if (historyAdapter.hasClipboardItem() && bindingAdapterPosition == 0) {
                    String clipboardUrl = historyAdapter.query;
                    WebBrowserEditUrlActivity activity = ((WebBrowserEditUrlActivity.HistoryCallback) historyListener).activity;
                    activity.urlEditText.setText(clipboardUrl);
                    activity.urlEditText.requestFocus();
                    activity.urlEditText.selectAll();
                    return;
                }
                // Steps past the clipboard row, then range-checks. Example: with the clipboard row
                // shown, position 3 reads histories[2]. NO_POSITION (-1) becomes -2 and is
                // dropped.
                if (historyAdapter.hasClipboardItem()) {
                    bindingAdapterPosition--;
                }
                if (bindingAdapterPosition >= 0) {
                    List<HistoryInfo> list = historyAdapter.histories;
                    if (bindingAdapterPosition < (list != null ? list.size() : 0)) {
                        String historyUrl = historyAdapter.histories.get(bindingAdapterPosition).url;
                        WebBrowserEditUrlActivity activity = ((WebBrowserEditUrlActivity.HistoryCallback) historyListener).activity;
                        activity.urlEditText.setText(historyUrl);
                        activity.urlEditText.requestFocus();
                        activity.urlEditText.selectAll();
                        return;
                    }
                    return;
                }
                return;
            }
            if (id == R.id.btn_delete) {
                int bindingAdapterPosition2 = getBindingAdapterPosition();
                if (historyListener == null) {
                    return;
                }
                // Delete on the clipboard row calls clearUrl on the presenter and leaves history
                // untouched.
                if (historyAdapter.hasClipboardItem() && bindingAdapterPosition2 == 0) {
                    ((EditUrlPresenter) ((WebBrowserEditUrlActivity.HistoryCallback) historyListener).activity.m.a()).clearUrl();
                    return;
                }
                if (historyAdapter.hasClipboardItem()) {
                    bindingAdapterPosition2--;
                }
                if (bindingAdapterPosition2 >= 0) {
                    List<HistoryInfo> list2 = historyAdapter.histories;
                    if (bindingAdapterPosition2 < (list2 != null ? list2.size() : 0)) {
                        // The entry is deleted by its history id, and the current edit-field text
                        // is passed with it.
                        long historyId = historyAdapter.histories.get(bindingAdapterPosition2).id;
                        WebBrowserEditUrlActivity activity = ((WebBrowserEditUrlActivity.HistoryCallback) historyListener).activity;
                        ((EditUrlPresenter) activity.m.a()).deleteHistory(historyId, activity.urlEditText.getText().toString());
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other clicked view, meaning the row itself, opens whatever buildUrl returns for
            // the clipboard text or the history url, using the same position shift.
            int bindingAdapterPosition3 = getBindingAdapterPosition();
            if (historyListener != null) {
                if (historyAdapter.hasClipboardItem() && bindingAdapterPosition3 == 0) {
                    String clipboardUrl = historyAdapter.query;
                    WebBrowserEditUrlActivity activity = ((WebBrowserEditUrlActivity.HistoryCallback) historyListener).activity;
                    activity.openUrl(WebBrowserEditUrlActivity.buildUrl(activity, clipboardUrl));
                    return;
                }
                if (historyAdapter.hasClipboardItem()) {
                    bindingAdapterPosition3--;
                }
                if (bindingAdapterPosition3 >= 0) {
                    List<HistoryInfo> list3 = historyAdapter.histories;
                    if (bindingAdapterPosition3 < (list3 != null ? list3.size() : 0)) {
                        String historyUrl = historyAdapter.histories.get(bindingAdapterPosition3).url;
                        WebBrowserEditUrlActivity activity = ((WebBrowserEditUrlActivity.HistoryCallback) historyListener).activity;
                        activity.openUrl(WebBrowserEditUrlActivity.buildUrl(activity, historyUrl));
                    }
                }
            }
        }
    }

    /**
     * Its own class lets onBindViewHolder's cast check that a history position got a type-2
     * holder.
     */
    public final class HistoryViewHolder extends HistoryItemViewHolder {
        public HistoryViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Has no methods; the click handlers cast it to the activity's HistoryCallback to reach the
     * activity.
     */
    public interface HistoryListener {
    }

    /**
     * Marks holders created for view type 1, the clipboard row.
     */
    public final class ClipboardViewHolder extends HistoryItemViewHolder {
        public ClipboardViewHolder(View view) {
            super(view);
        }
    }

    public HistoryAdapter(WebBrowserEditUrlActivity.HistoryCallback historyCallback) {
        this.callback = historyCallback;
        // Stable ids let RecyclerView match rows through getItemId when the data changes.
        setHasStableIds(true);
    }

    // When there is clipboard text, it is shown as an extra first row
    public final boolean hasClipboardItem() {
        return !TextUtils.isEmpty(this.query);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Example: a non-empty query with 4 histories gives 5 rows; null histories and an empty
        // query give 0.
        int i = 0;
        int clipboardCount = hasClipboardItem() ? 1 : 0;
        List<HistoryInfo> list = this.histories;
        if (list != null) {
            i = list.size();
        }
        return clipboardCount + i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The clipboard row gets a fixed constant id, and the other rows use their history id,
        // with the index shifted when the clipboard row is present.
        if (!hasClipboardItem() || i != 0) {
            return this.histories.get(hasClipboardItem() ? i - 1 : i).id;
        }
        return -1600397930L;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Type 1 marks the clipboard row and 2 every history row; onCreateViewHolder turns the
        // type back into a holder class.
        return (hasClipboardItem() && i == 0) ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The clipboard row shows query as its url, a fixed title string and the clipboard icon,
        // with no favicon lookup.
        if (hasClipboardItem() && i == 0) {
            HistoryItemViewHolder historyItemViewHolder = (ClipboardViewHolder) holder;
            historyItemViewHolder.url.setText(this.query);
            historyItemViewHolder.title.setText(R.string.title_url_from_clipboard);
            historyItemViewHolder.icon.setImageResource(R.drawable.ic_vector_clipboard);
            return;
        }
        if (hasClipboardItem()) {
            i--;
        }
        HistoryInfo historyInfo = this.histories.get(i);
        // The cast works because getItemViewType returns 2 for every non-clipboard position.
        HistoryItemViewHolder historyItemViewHolder2 = (HistoryViewHolder) holder;
        historyItemViewHolder2.url.setText(historyInfo.url);
        TextView textView = historyItemViewHolder2.title;
        textView.setText(historyInfo.title);
        FaviconLoader.load(R.drawable.ic_vector_browser_fav_default, historyItemViewHolder2.icon, historyInfo.url);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both types use the history list-item layout and differ only in holder class; any type
        // other than 1 gets a HistoryViewHolder.
        View a = AppEventsHelper.a(viewGroup, R.layout.list_item_browser_history, viewGroup, false);
        if (i == 1) {
            return new ClipboardViewHolder(a);
        }
        return new HistoryViewHolder(a);
    }
}
