/*
 * Shows a before/after preview of photo compression for a list of selected images. The presenter
 * drives it through two calls. showCompressing locks the quality bar and the gallery and shows a
 * loading state. showCompressResult either reports a missing original or a missing output, or
 * loads both files into the compare view on a background executor. onViewCreated wires the title
 * bar, quality bar, compress button and a snapping gallery, then fills the gallery from the
 * presenter. It takes the initial list from the route manager only on a fresh start. The dialog
 * and debug listeners read compressQuality and flip debugMode.
 */
package jalrivia.ui.preview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.album.ScrollerAdapter;
import app.recycler.SpacingItemDecoration;
import app.ui.listeners.DispatchingClickListener;

import im.AppExecutors;

import mvp.PresenterBinding;

import com.applovin.impl.kb;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import compare.CompareImage;
import compare.ImagesLoadedCallback;

import contract.PreviewPresenter;
import contract.PreviewView;

import apphelper.CleanRecordHelper;

import gallery.GallerySelectionListener;

import helper.DensityUtils;
import eo.RouteManager;

import io.bidmachine.r0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.PresenterFragment;

import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.JalriViaPreviewPresenter;
import ora.lib.jalrivia.ui.view.CompressQualitySeekBar;
import ora.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterCompareView;
import ora.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterImageView;
import ora.lib.photocompress.ui.view.scrollerview.ScrollerLayoutManager;

import scroller.ScrollerItemTransformer;

import storage.manager.ora.R;

import format.NumberFormatter;

import work.BackgroundTask;

@PresenterBinding(JalriViaPreviewPresenter.class)
public class JalriViaPreviewFragment extends PresenterFragment<PreviewPresenter> implements PreviewView {

    public BeforeAfterCompareView compareView;
    public TextView beforeSizeView;
    public TextView afterSizeView;
    public ImageModel image;
    public TitleBar titleBar;
    public View loadingView;
    public ScrollerAdapter adapter;
    public ThinkRecyclerView galleryView;
    /**
     * Starts at 50; the confirm dialog's listener reads it when launching the compressing page.
     */
    public int compressQuality = 50;
    public CompressQualitySeekBar qualitySeekBar;
    /**
     * Flipped by the debug menu listener, which then passes it to the compare view.
     */
    public boolean debugMode = false;

    @Override
    public final void showCompressing(final ImageModel image) {
        qualitySeekBar.setEnabled(false);
        galleryView.setIsInteractive(false);
        afterSizeView.setText(getString(io.bidmachine.R.string.loading));
        // The compare view is cleared and the before size reset only when a different image
        // starts, for example going from image 7 to image 9; recompressing image 7 keeps the old
        // pair visible while loading.
        if (this.image == null || image.imageId != this.image.imageId) {
            compareView.clear();
            loadingView.setVisibility(View.VISIBLE);
            beforeSizeView.setText(NumberFormatter.formatSize(3, image.size));
        }
    }

    @Override
    public final void showCompressResult(ImageModel image) {
        // Stored before any check, so the next showCompressing for the same id counts as a
        // recompress even when this result failed.
        this.image = image;
        // A missing original and a missing compressed file both hide the loading view and unlock
        // the gallery, but the quality bar stays disabled.
        if (!new File(image.path).exists()) {
            loadingView.setVisibility(View.GONE);
            qualitySeekBar.setEnabled(false);
            galleryView.setIsInteractive(true);
            Toast.makeText(getContext(), R.string.toast_photo_not_exist, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(image.compressedPath) || !new File(image.compressedPath).exists()) {
            loadingView.setVisibility(View.GONE);
            qualitySeekBar.setEnabled(false);
            galleryView.setIsInteractive(true);
            Toast.makeText(getContext(), R.string.toast_fail_to_compress, Toast.LENGTH_SHORT).show();
        } else {
            // The smaller size is shown, so a compressed file of 2.1 MB made from a 2.0 MB
            // original displays as 2.0 MB.
            afterSizeView.setText(NumberFormatter.formatSize(3, Math.min(image.compressedSize, image.size)));
            CompareImage beforeImage = new CompareImage(image.path);
            CompareImage afterImage = new CompareImage(image.compressedPath);
            kb onImagesLoaded = new kb(this, 4);
            BeforeAfterImageView imageView = compareView.imageView;
            ImagesLoadedCallback callback = new ImagesLoadedCallback(compareView, onImagesLoaded);
            BeforeAfterImageView.LOG.debug("==> setImages");
            // Both images go to a background task on the shared executor; the callback pairs the
            // compare view with the handler built above.
            AppExecutors.executor.execute(new BackgroundTask(imageView, beforeImage, afterImage, callback, 1));
        }
    }

    public final void refreshGallery(List<ImageModel> images) {
        // The presenter gets its own copy of the list, then the adapter is refilled from what the
        // presenter holds, so both show the same contents.
        presenterDelegate.getPresenter().setImages(new ArrayList<>(images));

        // With no current image, the next showCompressing treats any image as new and resets the
        // compare view.
        image = null;
        images = presenterDelegate.getPresenter().getImages();
        // The adapter's contents are fully replaced and every row is rebound.
        adapter.images.clear();
        adapter.images.addAll(images);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_compress_preview, container, false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Clearing when hidden drops the shown pair; showing the fragment again does not restore
        // it.
        if (hidden) {
            compareView.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<TitleBar.TitleButton> menuItems = new ArrayList<>();
        // The Debug button is added only when debug is enabled for this context; otherwise the
        // title bar gets an empty button list.
        if (CleanRecordHelper.isDebugEnabled(view.getContext())) {
            TitleBar.TitleButton debugMenuItem = new TitleBar.TitleButton(
                    new TitleBar.ButtonIcon(R.drawable.th_ic_vector_more),
                    new TitleBar.ButtonText("Debug"),
                    new r0_2(this));
            menuItems.add(debugMenuItem);
        }

        titleBar = view.findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.title_photo_compress);
        configure.f(new com.applovin.mediation.nativeAds.a_2(this, 2));
        titleBar.titleButtons = menuItems;
        configure.a();

        loadingView = view.findViewById(R.id.v_img_loading);
        galleryView = view.findViewById(R.id.rv_gallery);
        compareView = view.findViewById(R.id.before_after);
        beforeSizeView = view.findViewById(R.id.tv_before_size);
        afterSizeView = view.findViewById(R.id.tv_after_size);
        qualitySeekBar = view.findViewById(R.id.compress_quality_seek_bar);
        qualitySeekBar.setListener(new io.bidmachine.media3.exoplayer.k(this));
        view.findViewById(R.id.btn_compress).setOnClickListener(new DispatchingClickListener(this, 3));

        // Attach the scroller layout manager to the gallery list
        ScrollerLayoutManager scrollerLayoutManager = new ScrollerLayoutManager();
        RecyclerView recyclerView = galleryView;
        // galleryView comes from findViewById just above, so a layout without rv_gallery fails
        // here with a clear message.
        if (recyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        scrollerLayoutManager.recyclerView = recyclerView;
        // Math.max(0, 0) is always 0, so the gallery starts at the first item.
        scrollerLayoutManager.startPosition = Math.max(0, 0);
        recyclerView.setLayoutManager(scrollerLayoutManager);
        // Existing fling and scroll listeners are removed first, so afterwards only the snap
        // helper and the layout manager's scroll listener act on the list.
        recyclerView.setOnFlingListener(null);
        recyclerView.clearOnScrollListeners();
        scrollerLayoutManager.snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollerLayoutManager.scrollListener);
        scrollerLayoutManager.itemTransformer = new ScrollerItemTransformer();
        scrollerLayoutManager.selectionListener = new GallerySelectionListener(this);

        adapter = new ScrollerAdapter();
        // The adapter keeps a callback that wraps this fragment.
        adapter.fragmentHolder = new ForwardingCallback(this);

        galleryView.setAdapter(adapter);
        galleryView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(2f)));

        // On a fresh start the list comes from the route manager; after recreation this step is
        // skipped and whatever the presenter already holds is shown.
        if (savedInstanceState == null) {
            List<ImageModel> selectedImages = (List<ImageModel>) RouteManager.getInstance().get("photo_compress://images");
            presenterDelegate.getPresenter().setImages(selectedImages);
        }
        // Runs in both cases and also resets the current image to null.
        refreshGallery(presenterDelegate.getPresenter().getImages());
    }

    /**
     * Confirmation shown before compressing; its Continue button runs
     * CompressConfirmClickListener, which reaches back to this dialog's parent fragment.
     */
    public static class ConfirmCompressDialog extends com.welvelix.common.ui.dialog.c_2.d_2<JalriViaPreviewFragment> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getContext();
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(context);
            builder.g(R.string.confirm);
            builder.c(R.string.dialog_msg_confirm_photo_compression);
            // Continue starts compression through the listener, while Cancel is given no listener.
            builder.e(R.string.th_continue, new CompressConfirmClickListener(this), true);
            builder.d(io.bidmachine.R.string.cancel, null);

            // The gray color is resolved from the context and stored with r set to true before the
            // dialog is built.
            int color = androidx.core.content.ContextCompat.getColor(context, R.color.th_text_gray);
            builder.r = true;
            builder.s = color;
            return builder.a();
        }
    }
}
