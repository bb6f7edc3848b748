/*
 * Keeps a VideoInfo only while a file still exists at its data path. A null path makes the File
 * constructor throw.
 */
package app.ui.listener3;

import java.io.File;
import java.util.function.Predicate;

import common.Logger;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class ExistingVideoFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        VideoInfo videoInfo = (VideoInfo) obj;
        logging.Logger logger = VideoCompressPreviewActivity.LOG;
        return new File(videoInfo.data).exists();
    }
}
