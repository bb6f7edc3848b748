package callback;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.WifiEntry;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import player.ui.SelectionView;

/**
 * Click handler of a list row by type: 1 adds the row's Wi-Fi network to the white list.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int type;

    public ItemClickListener(RecyclerView.ViewHolder holder, Object item, int type) {
        this.holder = holder;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default: {
                Context context = holder.itemView.getContext();
                while (context instanceof ContextWrapper && !(context instanceof WifiSecurityWhiteListActivity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof WifiSecurityWhiteListActivity) {
                    SelectionView presenter = ((WifiSecurityWhiteListActivity) context).presenterHolder.getPresenter();
                    if (presenter != null) {
                        presenter.showSelected((WifiEntry) item);
                    }
                }
                break;
            }
        }
    }
}
