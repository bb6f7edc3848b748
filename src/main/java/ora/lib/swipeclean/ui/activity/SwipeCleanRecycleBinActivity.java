package ora.lib.swipeclean.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.ActivityCallbacks;

import app.playback.CleanManager;
import app.playback.QueueView;

import dranenia.ActivityActionClickListener;
import dranenia.RecycleBinActionClickListener;
import dranenia.RecycleBinCompleteClickListener;
import dranenia.RecycleBinCompleteTapListener;
import dranenia.RecycleBinRefreshCallback;

import fenbevex.model.CleanItem;

import mvp.PresenterBinding;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.swipeclean.ui.presenter.FenbeVexRecycleBinPresenter;

import storage.manager.ora.R;

import swipecleanstate.RecycleBinState;

/**
 * The photos swiped away from an album: the user deletes them for good or puts them back, all at
 * once or one by one.
 */
@PresenterBinding(FenbeVexRecycleBinPresenter.class)
public class SwipeCleanRecycleBinActivity extends AppBaseActivity<CleanManager> implements QueueView {
    public static final int sState = 0;

    public long albumId;
    public RecycleBinState recycleBinState;
    public final PhotoAdapter adapter = new PhotoAdapter();
    public View bottomBar;
    public TextView totalSizeText;
    public View progressView;
    public TextView progressText;
    public View completeView;
    private boolean stopped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumId = getIntent().getLongExtra("album_id", -1);
        if (albumId < 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_swipe_clean_recycle_bin);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_recycle_bin);
        configure.setOnBackClickListener(v -> leave());
        configure.apply();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                leave();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        bottomBar = findViewById(R.id.v_bottom_bar);
        totalSizeText = findViewById(R.id.tv_total_size);
        progressView = findViewById(R.id.v_progress);
        progressText = findViewById(R.id.tv_progress);
        completeView = findViewById(R.id.v_complete);
        findViewById(R.id.btn_restore_all).setOnClickListener(new RecycleBinActionClickListener(this, 0));
        findViewById(R.id.btn_delete).setOnClickListener(new ActivityActionClickListener(this, 0));
        refreshState();
    }

    /** Reads the album's swiped-away photos again. */
    public void refreshState() {
        completeView.setVisibility(View.GONE);
        presenterDelegate.getPresenter().setPosition(albumId);
    }

    private void leave() {
        ActivityCallbacks.showInterstitialAd(this, "I_SwipeCleanRecycleBin", new RecycleBinRefreshCallback(this));
    }

    public void setTotalSize(long size) {
        totalSizeText.setText(Formatter.formatShortFileSize(this, size));
    }

    @Override
    public void showItems(List<CleanItem> tracks) {
        recycleBinState = new RecycleBinState(new ArrayList<>(tracks));
        adapter.notifyDataSetChanged();
        setTotalSize(recycleBinState.getSelectedItems());
        bottomBar.setVisibility(tracks.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called by the system when the screen starts, and by the presenter when putting the photos
     * back starts; the presenter's call comes while the screen is already started.
     */
    @Override
    public void onStart() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            progressText.setText(R.string.restoring);
            progressView.setVisibility(View.VISIBLE);
            return;
        }
        stopped = false;
        super.onStart();
    }

    /** Deleting the photos for good has started. */
    @Override
    public void clearQueue() {
        progressText.setText(R.string.deleting);
        progressView.setVisibility(View.VISIBLE);
    }

    /** Called by the system when the screen stops, and by the presenter when a task is over. */
    @Override
    public void onStop() {
        if (stopped || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            progressView.setVisibility(View.GONE);
            return;
        }
        stopped = true;
        super.onStop();
    }

    /** A restore or delete finished: the done view leads on to the result or back to the list. */
    @Override
    public void onEvent(int event, long duration, String title) {
        progressView.setVisibility(View.GONE);
        completeView.setVisibility(View.VISIBLE);
        completeView.setOnClickListener(new RecycleBinCompleteTapListener(this, title));
        findViewById(R.id.btn_done).setOnClickListener(new RecycleBinCompleteClickListener(this, title));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** A swiped-away photo; a tap marks it, its restore button puts it back alone. */
    public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_swipe_clean_recycled_photo, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CleanItem item = recycleBinState.items.get(position);
            View view = holder.itemView;
            Glide.with(view).load(new File(item.path)).into((ImageView) view.findViewById(R.id.iv_photo));
            CheckBox checkBox = view.findViewById(R.id.cb_select);
            checkBox.setChecked(item.selected);
            view.setOnClickListener(v -> {
                item.selected = !item.selected;
                notifyItemChanged(holder.getBindingAdapterPosition());
                setTotalSize(recycleBinState.getSelectedItems());
            });
            view.findViewById(R.id.btn_restore).setOnClickListener(v -> {
                presenterDelegate.getPresenter().setCurrentItem(item);
                refreshState();
            });
        }

        @Override
        public int getItemCount() {
            return recycleBinState == null ? 0 : recycleBinState.items.size();
        }
    }
}
