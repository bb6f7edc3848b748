/*
 * A Runnable whose run only reads a static value into a local and changes no state.
 */
package app.ui.listener3;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ConstantReadRunnable implements Runnable {
    @Override
    public final void run() {
        int i = VideoCompressingActivity.DEFAULT_VALUE;
    }
}
