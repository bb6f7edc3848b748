/*
 * Shows a list of GameApp entries, each row with a Glide-loaded icon, the app's label and an add
 * button. A tap on the button hands that row's GameApp to the AddGamePresenter reached through the
 * callback's target activity. The activity, apps and presenter fields are public and set from
 * outside: activity must be set before any row binds, and apps may stay null, which reads as an
 * empty list.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsHelper;

import java.util.List;

import callback.ActivityCallback;
import ora.lib.selmemex.ui.presenter.AddGamePresenter;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.AddGameActivity;

import storage.manager.ora.R;

public final class AddGameAdapter extends RecyclerView.Adapter<AddGameAdapter.AddGameViewHolder> {
    public AddGameActivity activity;
    public List<GameApp> apps;
    /**
     * When null, add-button taps do nothing; its target is cast to AddGameActivity in onClick.
     */
    public ActivityCallback presenter;

    @Override
    public final long getItemId(final int position) {
        // Ids are only as distinct as the GameApp hash codes; unlike getItemCount, this reads apps
        // without a null check.
        return apps.get(position).hashCode();
    }

    @Override
    public final int getItemCount() {
        return this.apps == null ? 0 : this.apps.size();
    }

    @Override
    public final AddGameViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new AddGameViewHolder(AppEventsHelper.a(viewGroup, R.layout.list_item_game_boost_add_app, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final AddGameViewHolder addGameViewHolder, final int n) {
        final GameApp gameApp = this.apps.get(n);
        // The application context ties the Glide request to the application rather than to the
        // activity's lifecycle.
        Glide.with(this.activity.getApplicationContext()).load(gameApp).into(addGameViewHolder.logoView);
        addGameViewHolder.labelView.setText(gameApp.getAppLabel(this.activity));
    }

    public final class AddGameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final ImageView logoView;
        public final TextView labelView;

        public AddGameViewHolder(final View view) {
            super(view);
            this.logoView = view.findViewById(R.id.iv_logo);
            this.labelView = view.findViewById(R.id.tv_label);

            ((Button)view.findViewById(R.id.btn_add)).setOnClickListener((View.OnClickListener)this);
        }

        public final void onClick(final View view) {
            // The position is read at tap time because rows may have moved since binding; it is
            // negative once the holder is no longer bound, hence the >= 0 check.
            final int bindingAdapterPosition = this.getBindingAdapterPosition();
            if (bindingAdapterPosition >= 0 && bindingAdapterPosition < AddGameAdapter.this.apps.size() && AddGameAdapter.this.presenter != null) {
                final GameApp gameApp = AddGameAdapter.this.apps.get(bindingAdapterPosition);
                final ActivityCallback presenter = AddGameAdapter.this.presenter;
                // The callback's target must be an AddGameActivity or the cast throws
                // ClassCastException; the add goes through that activity's presenter delegate.
                final AddGameActivity activity = (AddGameActivity)presenter.target;
                ((AddGamePresenter)activity.presenterDelegate.getPresenter()).addGame(gameApp);
            }
        }
    }
}
