package adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ora.lib.notificationclean.model.JunkNotificationInfo;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import storage.manager.ora.R;

/**
 * The junk notifications the cleaner caught, each with its app icon, title, text and time; with
 * the open-success tip on, a tip row (notification id -1) comes first. Tapping a row tells the listener.
 */
public final class JunkNotificationAdapter extends RecyclerView.Adapter<JunkNotificationAdapter.JunkViewHolder> {
    public final TelsaRaMainActivity activity;
    public ArrayList<JunkNotificationInfo> junkNotifications;
    public Listener listener;
    private JunkNotificationInfo openSuccessTip;

    public JunkNotificationAdapter(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    /** Told which notification was tapped. */
    public interface Listener {
        void onItemClicked(JunkNotificationInfo info);
    }

    /** Shows or hides the tip row telling that a notification's app was opened. */
    public void setShowOpenSuccess(boolean show) {
        if (show == (openSuccessTip != null)) {
            return;
        }
        if (show) {
            openSuccessTip = new JunkNotificationInfo(activity.getPackageName());
            openSuccessTip.notificationId = -1;
            openSuccessTip.title = activity.getString(R.string.text_open_success_tip);
        } else {
            openSuccessTip = null;
        }
        notifyDataSetChanged();
    }

    public JunkNotificationInfo getItem(int position) {
        if (openSuccessTip != null) {
            if (position == 0) {
                return openSuccessTip;
            }
            position--;
        }
        return junkNotifications.get(position);
    }

    @Override
    public int getItemCount() {
        return (junkNotifications == null ? 0 : junkNotifications.size()) + (openSuccessTip == null ? 0 : 1);
    }

    @NonNull
    @Override
    public JunkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JunkViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull JunkViewHolder holder, int position) {
        JunkNotificationInfo info = getItem(position);
        holder.titleView.setText(info.title);
        holder.contentView.setText(info.content);
        holder.contentView.setVisibility(info.content == null ? View.GONE : View.VISIBLE);
        holder.timeView.setText(info.notificationId == -1 ? null
                : DateUtils.getRelativeTimeSpanString(info.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        Glide.with(holder.iconView.getContext()).load(info).into(holder.iconView);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** One notification row. */
    public final class JunkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;

        public JunkViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 8));
            iconView = new ImageView(context);
            row.addView(iconView, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(context, 12), 0, 0, 0);
            titleView = new TextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentView = new TextView(context);
            texts.addView(titleView);
            texts.addView(contentView);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            timeView = new TextView(context);
            row.addView(timeView);
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            if (listener != null) {
                listener.onItemClicked(getItem(position));
            }
        }
    }
}
