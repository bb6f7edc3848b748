/*
 * A Function that maps a VideoInfo to its id; ToolbarActionListener uses it to build the id list
 * for compression. Any other input throws ClassCastException.
 */
package app.ui.listener3;

import java.util.function.Function;

import logging.Logger;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class VideoInfoIdMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        VideoInfo videoInfo = (VideoInfo) obj;
        Logger logger = VideoCompressPreviewActivity.logger;
        return videoInfo.id;
    }
}
