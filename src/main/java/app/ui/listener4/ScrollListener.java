/*
 * Shows or hides the traffic screen's separator as the app list scrolls. The separator is hidden
 * when the list is empty or when its first item is fully visible, and shown otherwise.
 */
package app.ui.listener4;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public final NetworkTrafficMainActivity activity;

    public ScrollListener(NetworkTrafficMainActivity activity, LinearLayoutManager layoutManager) {
        super();
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {

        super.onScrolled(rv, dx, dy);
        NetworkTrafficMainActivity activity = this.activity;
        // An empty list reports no visible position (-1), which the next test would treat as
        // scrolled, so this check keeps the separator hidden instead.
        if (activity.appAdapter.getItemCount() == 0) {
            activity.separatorView.setVisibility(View.GONE);
            return;
        } else if (this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            activity.separatorView.setVisibility(View.GONE);
            return;
        } else {
            activity.separatorView.setVisibility(View.VISIBLE);
            return;
        }
    }
}
