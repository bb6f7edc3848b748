package ora.lib.similarphoto.ui.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import contract.IPhotoRecycleBinPresenter;
import contract.IPhotoRecycleBinView;
import ora.lib.similarphoto.model.RecycleBinPhoto;
import photomodel.RecycleBinPhotoGroup;
import photoclean.PhotoRecycleBinController;
import wn.BasePresenter;

/**
 * Lists the photos in the similar photos recycle bin, grouped by the day they were recycled, and
 * restores or deletes the chosen ones off the main thread.
 */
public class PhotoRecycleBinPresenter extends BasePresenter<IPhotoRecycleBinView> implements IPhotoRecycleBinPresenter {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loadRecycledPhotos(boolean showLoading) {
        IPhotoRecycleBinView view = this.view;
        if (view == null) {
            return;
        }
        PhotoRecycleBinController controller = PhotoRecycleBinController.getInstance(view.getContext());
        executor.execute(() -> {
            List<RecycleBinPhoto> photos = controller.getRecycledPhotosBefore(Long.MAX_VALUE);
            ArrayList<RecycleBinPhotoGroup> groups = new ArrayList<>();
            List<RecycleBinPhoto> day = new ArrayList<>();
            long dayTime = 0;
            for (RecycleBinPhoto photo : photos) {
                if (!day.isEmpty() && !isSameDay(dayTime, photo.deletedTime)) {
                    groups.add(new RecycleBinPhotoGroup(dayTitle(dayTime), day));
                    day = new ArrayList<>();
                }
                if (day.isEmpty()) {
                    dayTime = photo.deletedTime;
                }
                day.add(photo);
            }
            if (!day.isEmpty()) {
                groups.add(new RecycleBinPhotoGroup(dayTitle(dayTime), day));
            }
            mainHandler.post(() -> {
                if (this.view != null) {
                    this.view.onRecycledPhotosLoaded(groups);
                }
            });
        });
    }

    @Override
    public void deletePhotos(List<RecycleBinPhoto> photos) {
        IPhotoRecycleBinView view = this.view;
        if (view == null) {
            return;
        }
        PhotoRecycleBinController controller = PhotoRecycleBinController.getInstance(view.getContext());
        List<RecycleBinPhoto> toDelete = new ArrayList<>(photos);
        view.showDeleteProgressDialog(toDelete.size(), UUID.randomUUID().toString());
        executor.execute(() -> {
            int done = 0;
            for (RecycleBinPhoto photo : toDelete) {
                controller.deletePermanently(photo);
                int progress = ++done;
                mainHandler.post(() -> {
                    if (this.view != null) {
                        this.view.updateDeleteProgress(progress);
                    }
                });
            }
            mainHandler.post(() -> {
                if (this.view != null) {
                    this.view.onDeleteFinished();
                    loadRecycledPhotos(false);
                }
            });
        });
    }

    @Override
    public void restorePhotos(List<RecycleBinPhoto> photos) {
        IPhotoRecycleBinView view = this.view;
        if (view == null) {
            return;
        }
        PhotoRecycleBinController controller = PhotoRecycleBinController.getInstance(view.getContext());
        List<RecycleBinPhoto> toRestore = new ArrayList<>(photos);
        view.showRestoreProgressDialog(toRestore.size(), UUID.randomUUID().toString());
        executor.execute(() -> {
            int done = 0;
            for (RecycleBinPhoto photo : toRestore) {
                controller.restore(photo);
                int progress = ++done;
                mainHandler.post(() -> {
                    if (this.view != null) {
                        this.view.updateRestoreProgress(progress);
                    }
                });
            }
            mainHandler.post(() -> {
                if (this.view != null) {
                    this.view.onRestoreFinished();
                    loadRecycledPhotos(false);
                }
            });
        });
    }

    private String dayTitle(long time) {
        return view != null ? DateUtils.formatDateTime(view.getContext(), time, DateUtils.FORMAT_SHOW_DATE) : "";
    }

    private static boolean isSameDay(long first, long second) {
        TimeZone zone = TimeZone.getDefault();
        long firstLocal = first + zone.getOffset(first);
        long secondLocal = second + zone.getOffset(second);
        return firstLocal / DateUtils.DAY_IN_MILLIS == secondLocal / DateUtils.DAY_IN_MILLIS;
    }
}
