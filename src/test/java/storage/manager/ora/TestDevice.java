package storage.manager.ora;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import im.AppExecutors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The test device's setup, shared by the tests and the start: a mounted shared storage the app
 * may manage in full, and installed packages of the given names.
 */
public final class TestDevice {
    private TestDevice() {
    }

    /** Mounts the shared storage, grants the app access to all of it and returns its root. */
    public static File storage() {
        Application app = ApplicationProvider.getApplicationContext();
        File root = ShadowEnvironment.addExternalDir("storage/emulated/0");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (String dir : new String[] {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES}) {
            new File(root, dir).mkdirs();
        }
        // A 64 GB disk with 40 GB free, data and shared storage alike.
        for (File disk : new File[] {Environment.getDataDirectory(), root}) {
            ShadowStatFs.registerStats(disk, 16 << 20, 10 << 20, 10 << 20);
        }
        return root;
    }

    /** Writes a file of the given size under the shared storage and returns it. */
    public static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Copies a folder of the user's files into the shared storage, each listed in the media store. */
    public static void copyInto(File from, File to) throws IOException {
        File[] children = from.listFiles();
        if (children == null) {
            return;
        }
        to.mkdirs();
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyInto(child, target);
            } else {
                Files.copy(child.toPath(), target.toPath());
                String type = URLConnection.guessContentTypeFromName(child.getName());
                media(target, type == null ? "application/octet-stream" : type, 0, 0);
            }
        }
    }

    /** Installs an app of the given package name with a label made from it. */
    public static PackageInfo installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.firstInstallTime = System.currentTimeMillis();
        info.lastUpdateTime = info.firstInstallTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName.substring(packageName.lastIndexOf('.') + 1);
        info.applicationInfo.nonLocalizedLabel = info.applicationInfo.name;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        info.applicationInfo.uid = 10100 + Math.abs(packageName.hashCode() % 1000);
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Writes the picture as a JPEG under the shared storage and lists it in the media store, as
     * the device's camera would; returns the file.
     */
    public static File picture(String path, Bitmap bitmap) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        media(file, "image/jpeg", bitmap.getWidth(), bitmap.getHeight());
        return file;
    }

    /** Lists a file under the shared storage in the media store and returns its row id. */
    public static long media(File file, String mimeType, int width, int height) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        values.put(MediaStore.MediaColumns.BUCKET_ID, file.getParentFile().getAbsolutePath().hashCode());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.getExternalStorageDirectory().toPath()
                .relativize(file.getParentFile().toPath()) + "/");
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mimeType.startsWith("image/")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : mimeType.startsWith("video/")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
        // Each test has its own application, and the store is set up once for it.
        if (MediaProvider.owner != ApplicationProvider.getApplicationContext()) {
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
            MediaProvider.owner = ApplicationProvider.getApplicationContext();
        }
        return MediaProvider.db.insert("files", null, values);
    }

    /**
     * The device's media store: one table of files, served as content://media/external/file,
     * /images/media and /video/media, each with an optional row id.
     */
    public static class MediaProvider extends ContentProvider {
        static SQLiteDatabase db;
        static Context owner;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " _size INTEGER, mime_type TEXT, width INTEGER, height INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER, bucket_display_name TEXT, bucket_id INTEGER,"
                    + " relative_path TEXT, media_type INTEGER, duration INTEGER, orientation INTEGER DEFAULT 0,"
                    + " title TEXT)");
            return true;
        }

        /** The rows the uri names, as a selection with its arguments. */
        private static String where(Uri uri, String selection, List<String> args) {
            List<String> segments = uri.getPathSegments();
            StringBuilder where = new StringBuilder("1");
            if (segments.size() > 1 && !"file".equals(segments.get(1))) {
                where.append(" AND media_type = ").append("video".equals(segments.get(1))
                        ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            }
            String last = uri.getLastPathSegment();
            if (last != null && last.matches("\\d+")) {
                where.append(" AND _id = ?");
                args.add(0, last);
            }
            return selection == null ? where.toString() : where + " AND (" + selection + ")";
        }

        private static List<String> args(String[] selectionArgs) {
            return selectionArgs == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(selectionArgs));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<String> args = args(selectionArgs);
            return db.query("files", projection, where(uri, selection, args), args.toArray(new String[0]), null,
                    null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            List<String> args = args(selectionArgs);
            return db.delete("files", where(uri, selection, args), args.toArray(new String[0]));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            List<String> args = args(selectionArgs);
            return db.update("files", values, where(uri, selection, args), args.toArray(new String[0]));
        }
    }

    /** Grants or refuses the app usage access, as the user does in the system's settings. */
    static void usageAccess(int mode) {
        Context app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Runs the main looper, a step of its time at a time, and the app's task pool until neither has
     * work left; fails the test when they still have work after a minute of real time (a looper
     * that redraws without end, a task that never returns).
     */
    static void settle(Duration step) {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        do {
            if (System.nanoTime() > end) {
                throw new AssertionError("The app's task pool or main looper still has work after a minute");
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
        } while (!poolDone() | !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Whether the app's pool, the lists' diff executor and the AsyncTasks' serial executor have
     * done every task handed to them: once each of a pool's threads holds a task queued after
     * them, the earlier ones are done, and an empty queue then means none is waiting; the serial
     * executor runs a mark after the earlier tasks have ended. A task still running after a while
     * (one waiting for the main looper) gives false.
     */
    private static boolean poolDone() {
        CountDownLatch serial = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(serial::countDown);
        try {
            return poolDone(AppExecutors.threadPool) && poolDone(diffExecutor())
                    && serial.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean poolDone(ThreadPoolExecutor pool) throws InterruptedException {
        if (pool == null) {
            return true;
        }
        int threads = pool.getMaximumPoolSize();
        CountDownLatch held = new CountDownLatch(threads);
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < threads; i++) {
            pool.execute(() -> {
                held.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        try {
            return held.await(200, TimeUnit.MILLISECONDS) && pool.getQueue().isEmpty();
        } finally {
            release.countDown();
        }
    }

    /** The pool RecyclerView's list adapters work out their changes on, once one has used it. */
    private static ThreadPoolExecutor diffExecutor() {
        try {
            Field field = AsyncDifferConfig.Builder.class.getDeclaredField("sDiffExecutor");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clears the given classes' process-wide instances, which keep an earlier test's application. */
    static void forgetInstances(Class<?>... types) throws ReflectiveOperationException {
        for (Class<?> type : types) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
