package adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ora.lib.notificationclean.model.JunkNotificationInfo;
import ora.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;

/**
 * Swiping a junk notification to either side cleans it; the open-success tip can't be swiped.
 */
public final class JunkSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final JunkNotificationAdapter adapter;

    public JunkSwipeCallback(JunkNotificationAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getBindingAdapterPosition();
        if (position < 0 || adapter.getItem(position).notificationId == -1) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        JunkNotificationInfo info = adapter.getItem(position);
        adapter.junkNotifications.remove(info);
        adapter.notifyItemRemoved(position);
        Object presenter = adapter.activity.presenterDelegate.getPresenter();
        if (presenter instanceof NotificationCleanMainPresenter) {
            ((NotificationCleanMainPresenter) presenter).cleanJunkNotification(info);
        }
    }
}
