package emptyfoldertask;

import android.content.Context;
import android.content.UriPermission;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import emptyfoldermodel.EmptyFolderInfo;

/**
 * Walks the shared storage for empty folders: folders with no files in them, at any depth. A
 * folder whose subfolders are all empty is reported once, as the topmost such folder. Android/data
 * is walked too when the settings allow it, through the folder grant they took.
 */
public class ScanEmptyFolderTask extends AsyncTask<Void, Integer, List<EmptyFolderInfo>> {

    /** Told how the scan goes; a listener overrides what it needs. */
    public interface Callback {
        default void onScanStart() {
        }

        default void onFoundCount(int count) {
        }

        default void onScanFinished(List<EmptyFolderInfo> emptyFolders) {
        }
    }

    /** The tree the empty folder settings ask the grant for. */
    private static final String ANDROID_DATA_TREE =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";

    public final Context context;
    public Callback callback;
    private final ArrayList<EmptyFolderInfo> found = new ArrayList<>();

    public ScanEmptyFolderTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onScanStart();
        }
    }

    @Override
    protected List<EmptyFolderInfo> doInBackground(Void... voids) {
        File root = Environment.getExternalStorageDirectory();
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                // The app-private Android folder is only reachable through the document tree, below.
                if (child.isDirectory() && !child.getName().equals("Android") && !isCancelled()
                        && collect(child)) {
                    found.add(new EmptyFolderInfo(child.getAbsolutePath()));
                    publishProgress(found.size());
                }
            }
        }
        DocumentFile androidData = grantedAndroidData();
        if (androidData != null) {
            File dataRoot = new File(root, "Android/data");
            for (DocumentFile child : androidData.listFiles()) {
                File path = new File(dataRoot, child.getName());
                if (child.isDirectory() && !isCancelled() && collect(child, path)) {
                    found.add(new EmptyFolderInfo(path.getAbsolutePath(), child));
                    publishProgress(found.size());
                }
            }
        }
        return found;
    }

    /**
     * Android/data through the folder grant the settings take, when the setting to scan the folders
     * created by Android is on and the grant is still held; else null.
     */
    private DocumentFile grantedAndroidData() {
        if (!context.getSharedPreferences("empty_folder", Context.MODE_PRIVATE)
                .getBoolean("need_to_scan_android_folder_v2", false)) {
            return null;
        }
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (ANDROID_DATA_TREE.equals(permission.getUri().toString()) && permission.isWritePermission()) {
                return DocumentFile.fromTreeUri(context, permission.getUri());
            }
        }
        return null;
    }

    /** The same walk as for files, through the grant; the folder's path is for the list to show. */
    private boolean collect(DocumentFile folder, File path) {
        ArrayList<DocumentFile> emptySubfolders = new ArrayList<>();
        boolean empty = true;
        for (DocumentFile child : folder.listFiles()) {
            if (isCancelled()) {
                return false;
            }
            if (child.isDirectory() && collect(child, new File(path, child.getName()))) {
                emptySubfolders.add(child);
            } else {
                empty = false;
            }
        }
        if (empty) {
            return true;
        }
        for (DocumentFile subfolder : emptySubfolders) {
            found.add(new EmptyFolderInfo(new File(path, subfolder.getName()).getAbsolutePath(), subfolder));
        }
        if (!emptySubfolders.isEmpty()) {
            publishProgress(found.size());
        }
        return false;
    }

    /** Whether the folder holds no file at any depth; the empty ones found under it are collected. */
    private boolean collect(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return false;
        }
        ArrayList<File> emptySubfolders = new ArrayList<>();
        boolean empty = true;
        for (File child : children) {
            if (isCancelled()) {
                return false;
            }
            if (child.isDirectory() && collect(child)) {
                emptySubfolders.add(child);
            } else {
                empty = false;
            }
        }
        if (empty) {
            return true;
        }
        for (File subfolder : emptySubfolders) {
            found.add(new EmptyFolderInfo(subfolder.getAbsolutePath()));
        }
        if (!emptySubfolders.isEmpty()) {
            publishProgress(found.size());
        }
        return false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onFoundCount(values[0]);
        }
    }

    @Override
    protected void onPostExecute(List<EmptyFolderInfo> emptyFolders) {
        if (callback != null) {
            callback.onScanFinished(emptyFolders);
        }
    }
}
