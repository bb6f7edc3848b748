package cleanertask;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import cleanermanager.WhatsAppCleanerController;
import ora.lib.whatsappcleaner.model.FileInfo;

/**
 * Lists the files of the given WhatsApp folders, newest first. A folder is a path, or a name
 * under WhatsApp's media folders.
 */
public final class JunkMessageLoadTask extends AsyncTask<Void, Void, ArrayList<FileInfo>> {
    public WhatsAppCleanerController controller;
    public ArrayList fileList;
    public Listener listener;

    /** Told the files found. */
    public abstract static class Listener {
        public abstract void loadCompleted(ArrayList albums);
    }

    @Override
    protected ArrayList<FileInfo> doInBackground(Void... voids) {
        ArrayList<FileInfo> files = new ArrayList<>();
        if (fileList == null) {
            return files;
        }
        for (Object folder : fileList) {
            File dir = new File((String) folder);
            if (dir.isAbsolute()) {
                collect(dir, files);
            } else {
                for (File mediaDir : controller.getMediaDirs()) {
                    collect(new File(mediaDir, (String) folder), files);
                }
            }
        }
        Collections.sort(files);
        return files;
    }

    private void collect(File dir, ArrayList<FileInfo> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (isCancelled()) {
                return;
            }
            if (child.isDirectory()) {
                collect(child, out);
            } else if (!".nomedia".equals(child.getName())) {
                out.add(new FileInfo(child, 0, child.getAbsolutePath(), null, child.length(), child.lastModified()));
            }
        }
    }

    @Override
    protected void onPostExecute(ArrayList<FileInfo> files) {
        if (listener != null) {
            listener.loadCompleted(files);
        }
    }
}
