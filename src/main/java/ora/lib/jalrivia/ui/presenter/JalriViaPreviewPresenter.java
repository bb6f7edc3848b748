/*
 * Presenter for an image preview screen that holds the list of images shown. When one image is
 * picked with a quality level, it marks that image as compressing on the view and runs the
 * compression on a background executor.
 */
package ora.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import compresstask.CompressRunnable;

import contract.PreviewContract;
import contract.PreviewView;

import im.AppExecutors;

import java.util.List;

import mvp.BasePresenter;

import mvpview.MvpView;

import ora.lib.jalrivia.ui.models.ImageModel;

import jalrivia.JalriViaController;

public class JalriViaPreviewPresenter extends BasePresenter implements PreviewContract, contract.PreviewPresenter {

    public List<ImageModel> images;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JalriViaController dataProvider;

    @Override
    public void attachView(MvpView view) {
        dataProvider = JalriViaController.getInstance(((PreviewView) view).getContext());
    }

    @Override
    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    @Override
    public List<ImageModel> getImages() {
        return images;
    }

    @Override
    public void onImageSelected(ImageModel image, int compressQuality) {
        PreviewView previewView = (PreviewView) view;
        // Returns without compressing when no view is attached or its context is gone, so no work
        // starts for a detached screen.
        if (previewView == null || previewView.getContext() == null) {
            return;
        }
        previewView.showCompressing(image);
        AppExecutors.backgroundExecutor.execute(new CompressRunnable(this, image, compressQuality));
    }

}
