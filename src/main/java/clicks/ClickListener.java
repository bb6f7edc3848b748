package clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import adapter.SelmeMexAppAdapter;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;

/**
 * Click handler by type: 2 boosts and starts the game of a game assistant row.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default: {
                SelmeMexAppAdapter.SelmeMexAppViewHolder holder = (SelmeMexAppAdapter.SelmeMexAppViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                SelmeMexAppAdapter adapter = (SelmeMexAppAdapter) holder.getBindingAdapter();
                if (position < 0 || adapter == null || adapter.apps == null || position >= adapter.apps.size()) {
                    return;
                }
                GameApp gameApp = adapter.apps.get(position);
                Context context = view.getContext();
                Intent intent = new Intent(context, SelmeMexAnimActivity.class);
                intent.putExtra("start_game_app", gameApp);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
            }
        }
    }
}
