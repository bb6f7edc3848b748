package ora.lib.junkclean.ui.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import contract.IJunkCleanDeveloperPresenter;
import contract.IJunkCleanDeveloperView;

import im.AppExecutors;

import junk.clean.EmptyFolderCleaner;

import logging.Logger;

import mvppresenter.BasePresenter;

/**
 * Developer tools of the junk cleaner: makes test junk to scan for, and deletes empty folders.
 */
public class JunkCleanDeveloperPresenter extends BasePresenter<IJunkCleanDeveloperView> implements IJunkCleanDeveloperPresenter {
    public static final Logger logger = Logger.forClass(JunkCleanDeveloperPresenter.class);
    /** The folder the test junk goes in, at the top of the shared storage. */
    public static final String TEST_JUNK_FOLDER = "JunkCleanTest";

    /** The empty folder cleaner's way back to this presenter. */
    public static final class ViewHolder {
        public final JunkCleanDeveloperPresenter developerPresenter;

        public ViewHolder(JunkCleanDeveloperPresenter developerPresenter) {
            this.developerPresenter = developerPresenter;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public EmptyFolderCleaner cleanTask;

    @Override
    public void cleanEmptyFolders() {
        IJunkCleanDeveloperView view = getView();
        if (view == null) {
            return;
        }
        view.showCleaningEmptyFoldersDialog("clean_empty_folders");
        cleanTask = new EmptyFolderCleaner();
        cleanTask.presenter = new ViewHolder(this);
        cleanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Makes empty folders, a temporary file and a log file, and for the junk scan an app's cache
     * and the folder of an app no longer installed (residual files).
     */
    @Override
    public void createJunks() {
        IJunkCleanDeveloperView view = getView();
        if (view == null) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        AppExecutors.executor.execute(() -> {
            File root = new File(Environment.getExternalStorageDirectory(), TEST_JUNK_FOLDER);
            for (int i = 1; i <= 3; i++) {
                if (!new File(root, "empty_" + i).mkdirs()) {
                    logger.warn("Fail to create empty folder " + i, null);
                }
            }
            writeJunk(new File(root, "junk.tmp"), 1024);
            writeJunk(new File(root, "junk.log"), 4096);
            // The app's external cache folder, where the scan looks for app caches.
            File storage = Environment.getExternalStorageDirectory();
            writeJunk(new File(storage, "Android/data/" + context.getPackageName() + "/cache/junk_cache.dat"), 64 * 1024);
            writeJunk(new File(context.getCacheDir(), "junk_cache.dat"), 64 * 1024);
            writeJunk(new File(storage, "Android/data/junkcleantest.removed.app/files/junk.dat"), 128 * 1024);
            handler.post(() -> {
                IJunkCleanDeveloperView v = getView();
                if (v != null) {
                    v.onCreateJunksComplete();
                }
            });
        });
    }

    private static void writeJunk(File file, int size) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            logger.warn("Fail to create " + parent, null);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            logger.error("Fail to create junk file " + file, e);
        }
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
        if (cleanTask != null) {
            cleanTask.presenter = null;
            cleanTask.cancel(true);
            cleanTask = null;
        }
    }
}
