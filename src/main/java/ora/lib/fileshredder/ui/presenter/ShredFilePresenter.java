package ora.lib.fileshredder.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import im.AppExecutors;

import logging.Logger;

import mvppresenter.BasePresenter;

import shredcontract.ShredFileMvpPresenter;
import shredcontract.ShredFileView;

import shredmodel.ShredItem;

/**
 * Shreds files one after another: each is overwritten with zeros before it is deleted, so its
 * content cannot be recovered. Progress goes to the view after every file.
 */
public class ShredFilePresenter extends BasePresenter<ShredFileView> implements ShredFileMvpPresenter {
    public static final Logger logger = Logger.forClass(ShredFilePresenter.class);

    public enum State {
        Idle, Shredding, Shredded, ShowResult
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile State state = State.Idle;
    public volatile boolean cancelled;
    public final ArrayList<ShredItem> failures = new ArrayList<>();
    public int handledCount;
    public int totalCount;

    @Override
    public void startShredding(List<ShredItem> files) {
        if (state != State.Idle) {
            return;
        }
        state = State.Shredding;
        totalCount = files.size();
        List<ShredItem> items = new ArrayList<>(files);
        AppExecutors.executor.execute(() -> {
            for (ShredItem item : items) {
                if (cancelled) {
                    return;
                }
                boolean shredded = shred(new File(item.path));
                handler.post(() -> {
                    if (!shredded) {
                        failures.add(item);
                    }
                    handledCount++;
                    boolean last = handledCount == totalCount;
                    if (last) {
                        state = getView() != null ? State.ShowResult : State.Shredded;
                    }
                    ShredFileView view = getView();
                    if (view != null) {
                        view.updateProgress(handledCount, totalCount, new ArrayList<>(failures), false);
                    }
                });
            }
        });
    }

    static boolean shred(File file) {
        if (!file.isFile()) {
            return false;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rws")) {
            byte[] zeros = new byte[64 * 1024];
            long length = raf.length();
            long written = 0;
            while (written < length) {
                int chunk = (int) Math.min(zeros.length, length - written);
                raf.write(zeros, 0, chunk);
                written += chunk;
            }
        } catch (IOException e) {
            logger.error("Fail to overwrite " + file, e);
            return false;
        }
        return file.delete();
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Shows the result of shredding that ended while the screen was away. */
    @Override
    public void showResult() {
        ShredFileView view = getView();
        if (view == null || state != State.Shredded) {
            return;
        }
        state = State.ShowResult;
        view.updateProgress(handledCount, totalCount, new ArrayList<>(failures), true);
    }

    @Override
    public void cancelShred() {
        cancelled = true;
    }

    @Override
    public void release() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
    }
}
