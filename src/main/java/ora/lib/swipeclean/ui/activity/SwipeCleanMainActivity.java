package ora.lib.swipeclean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.playback.OverlayPresenter;
import app.playback.PlayerView;

import fenbevex.model.CleanAlbum;

import mvp.PresenterBinding;

import ora.lib.swipeclean.ui.presenter.FenbeVexMainPresenter;

import storage.manager.ora.R;

/**
 * Swipe clean's start: the photos grouped into albums by period, each showing how far the user
 * got. An unfinished album opens for swiping, a finished one opens its recycle bin.
 */
@PresenterBinding(FenbeVexMainPresenter.class)
public class SwipeCleanMainActivity extends ThemedBaseActivity<OverlayPresenter> implements PlayerView {

    public final AlbumAdapter adapter = new AlbumAdapter();
    public View loadingView;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_clean_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_swipe_clean);
        configure.setOnBackClickListener(v -> finish());
        configure.apply();
        loadingView = findViewById(R.id.v_loading);
        emptyView = findViewById(R.id.v_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_albums);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterDelegate.getPresenter().hideOverlay();
    }

    /** Shows the loading view while albums are read. */
    @Override
    public void pause() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPlaying() {
        return loadingView.getVisibility() == View.VISIBLE;
    }

    /** Hides the loading view. */
    @Override
    public void release() {
        loadingView.setVisibility(View.GONE);
    }

    /** Shows the albums. */
    @Override
    public void showQueue(List<CleanAlbum> source) {
        release();
        adapter.albums = new ArrayList<>(source);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(source.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the album with the id for swiping. */
    @Override
    public void seekTo(long albumId) {
        Intent intent = new Intent(this, SwipeCleanOperationActivity.class);
        intent.putExtra("album_id", albumId);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void openAlbum(CleanAlbum album) {
        Intent intent = new Intent(this, album.isCompleted() ? SwipeCleanRecycleBinActivity.class : SwipeCleanOperationActivity.class);
        intent.putExtra("album_id", album.getId());
        startActivity(intent);
    }

    /** An album card: its first photo, its period and its progress. */
    public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<CleanAlbum> albums = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_swipe_clean_album, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CleanAlbum album = albums.get(position);
            View view = holder.itemView;
            ImageView cover = view.findViewById(R.id.iv_cover);
            if (!album.items.isEmpty()) {
                Glide.with(view).load(new File(album.items.get(0).path)).into(cover);
            } else {
                Glide.with(view).clear(cover);
            }
            ((TextView) view.findViewById(R.id.tv_date)).setText(album.formattedDate);
            ((TextView) view.findViewById(R.id.tv_progress)).setText(
                    String.format(Locale.getDefault(), "%d/%d", album.getPosition(), album.getSize()));
            view.setOnClickListener(v -> openAlbum(album));
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
