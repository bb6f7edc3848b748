package jalrivia.ui.preview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Map;

import app.album.AlbumListAdapter;
import app.album.ImageGroupAdapter;
import gallery.GalleryPresenter;
import gallery.PhotoGalleryPresenter;
import mvp.PresenterBinding;
import mvp.PresenterFragment;
import ora.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import ora.lib.jalrivia.ui.models.AlbumItemModel;
import ora.lib.jalrivia.ui.models.ImageModel;
import ora.photo.ui.PhotoViewFragment;
import presenter.AlbumPresenter;
import storage.manager.ora.R;

/**
 * The photo picker of photo compression: a grid of the images grouped by day, a title that opens
 * the album list, select-all and continue.
 */
@PresenterBinding(PhotoGalleryPresenter.class)
public class GalleryFragment extends PresenterFragment<GalleryPresenter> implements PhotoViewFragment.AdapterProvider {

    /** Images per grid row. */
    public static final int SPAN_COUNT = 4;

    public TextView titleView;
    /** The title again, under the name the album list uses. */
    public TextView titleTextView;
    public Button continueButton;
    public CheckBox selectAllCheckBox;
    public ImageGroupAdapter imageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_compress_gallery, container, false);
        titleView = view.findViewById(R.id.tv_title);
        titleTextView = titleView;
        titleView.setOnClickListener(v -> new AlbumDialog().show(getChildFragmentManager(), "AlbumDialog"));
        continueButton = view.findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(v -> {
            JalriViaSelectActivity activity = (JalriViaSelectActivity) requireActivity();
            activity.selectedImages = imageAdapter.getSelectedImages();
            activity.showPreviewFragment(activity.selectedImages, true);
        });
        selectAllCheckBox = view.findViewById(R.id.cb_select_all);

        imageAdapter = new ImageGroupAdapter();
        imageAdapter.fragmentHolder = new GalleryFragmentHolder(this);
        RecyclerView imagesView = view.findViewById(R.id.rv_images);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Group headers (view type 1) take a whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return imageAdapter.getItemViewType(position) == 1 ? SPAN_COUNT : 1;
            }
        });
        imagesView.setLayoutManager(layoutManager);
        imagesView.setAdapter(imageAdapter);
        imageAdapter.updateSelectionState();
        return view;
    }

    /** The viewer pages through the adapter's flat image list, where a tapped image gives its index. */
    @Override
    public PhotoViewFragment.PhotoSource getPhotoSource() {
        return new PhotoViewFragment.EmptyPhotoSource() {
            @Override
            public int getCount() {
                return imageAdapter.imageModels.size();
            }

            @Override
            public void bindPhoto(PhotoView photoView, int position) {
                Glide.with(photoView.getContext()).load(getPhotoItem(position).getPath()).into(photoView);
            }

            @Override
            public PhotoViewFragment.PhotoItem getPhotoItem(int position) {
                return (ImageModel) imageAdapter.imageModels.get(position);
            }
        };
    }

    /** The list of albums to pick from. */
    public static class AlbumDialogFragment extends AppCompatDialogFragment {
    }

    /** The album list dialog of the gallery; picking an album shows its images. */
    public static class AlbumDialog extends AlbumDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            RecyclerView albumsView = new RecyclerView(requireContext());
            albumsView.setLayoutManager(new LinearLayoutManager(requireContext()));
            ArrayList<AlbumItemModel> albums = new ArrayList<>();
            ImageModel recentImage = null;
            GalleryFragment gallery = (GalleryFragment) getParentFragment();
            if (gallery != null && gallery.presenterHolder.getPresenter() instanceof AlbumPresenter) {
                // The presenter keys its album infos by the album models the list shows.
                Map<?, ?> albumInfos = ((AlbumPresenter) gallery.presenterHolder.getPresenter()).getAlbumInfos();
                for (Object album : albumInfos.keySet()) {
                    albums.add((AlbumItemModel) album);
                }
                if (!albums.isEmpty()) {
                    recentImage = albums.get(0).coverImage;
                }
            }
            AlbumListAdapter adapter = new AlbumListAdapter(albums, recentImage);
            adapter.fragmentHolder = new FragmentHolder(this);
            // The list opens with a "recently" row drawn from the newest album's cover; with no
            // albums there is nothing to list.
            if (recentImage != null) {
                albumsView.setAdapter(adapter);
            }
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(albumsView);
            return dialog;
        }
    }
}
