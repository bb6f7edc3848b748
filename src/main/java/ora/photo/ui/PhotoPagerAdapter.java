/*
 * Feeds the photo pager of PhotoViewFragment: the page count and the binding of each page come
 * from the fragment's photoSource at call time, and each holder is the fragment's inner
 * PhotoViewHolder.
 */
package ora.photo.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import storage.manager.ora.R;

public final class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoViewFragment.PhotoViewHolder> {
    public final PhotoViewFragment fragment;

    public PhotoPagerAdapter(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // onViewCreated sets photoSource before it installs this adapter, so photoSource is
        // non-null here.
        return fragment.photoSource.getCount();
    }

    @Override
    public final void onBindViewHolder(PhotoViewFragment.PhotoViewHolder holder, int position) {
        fragment.photoSource
                .bindPhoto(holder.photoView, position);
    }

    @Override
    public final PhotoViewFragment.PhotoViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        View view = AppEventsHelper.a(parent, R.layout.page_photo_view, parent, false);
        // Inner-class creation ties the holder to this fragment.
        return fragment.new PhotoViewHolder(view);
    }
}
