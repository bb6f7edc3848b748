package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener of a page whose content does not reload on pull; nothing is refreshed.
 */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void onRefresh() {
    }
}
