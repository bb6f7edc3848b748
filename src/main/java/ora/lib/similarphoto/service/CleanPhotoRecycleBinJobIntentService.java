package ora.lib.similarphoto.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import logging.Logger;

import ora.lib.similarphoto.model.RecycleBinPhoto;

import photoclean.PhotoRecycleBinController;

import support.JobWorkService;

/**
 * Background work that permanently deletes recycled photos kept longer than seven days.
 */
public class CleanPhotoRecycleBinJobIntentService extends JobWorkService {
    public static final Logger logger = Logger.forClass(CleanPhotoRecycleBinJobIntentService.class);

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        PhotoRecycleBinController controller = PhotoRecycleBinController.getInstance(this);
        long threshold = System.currentTimeMillis() - 7 * 86400000L;
        List<RecycleBinPhoto> photos = controller.getRecycledPhotosBefore(threshold);
        for (RecycleBinPhoto photo : photos) {
            if (controller.deletePermanently(photo)) {
                logger.info("Delete recycled photo succeed, " + photo.fileName);
            } else {
                logger.error("Delete recycled photo failed, " + photo.fileName, null);
            }
        }
    }
}
