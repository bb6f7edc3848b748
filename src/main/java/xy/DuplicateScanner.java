package xy;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import models.DuplicateGroup;
import ora.lib.elvifen.model.FileInfo;
import yy.ScanCallback;

/**
 * Finds files with identical content among the files the media store knows: files are first
 * bucketed by size, then files sharing a size are compared by an MD5 of their content. Groups are
 * sorted by wasted space, the largest first; inside a group the newest file comes last.
 */
public final class DuplicateScanner {
    /** Files smaller than this are not worth reporting. */
    public static final long MIN_SIZE = 1024;

    public final Context context;
    public ScanCallback callback;

    public DuplicateScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean cancelled() {
        return callback != null && callback.isCancelled();
    }

    public List<DuplicateGroup> scan() {
        Map<Long, List<FileInfo>> bySize = new HashMap<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                MediaStore.MediaColumns.SIZE + " >= ?", new String[]{String.valueOf(MIN_SIZE)}, null)) {
            if (cursor != null) {
                while (cursor.moveToNext() && !cancelled()) {
                    String path = cursor.getString(0);
                    if (path == null || !new File(path).isFile()) {
                        continue;
                    }
                    long size = cursor.getLong(1);
                    FileInfo info = new FileInfo(size, path, cursor.getString(2), cursor.getLong(3) * 1000L, cursor.getString(4));
                    bySize.computeIfAbsent(size, k -> new ArrayList<>()).add(info);
                }
            }
        } catch (Exception e) {
            // No storage access or no media store: nothing to compare.
        }

        List<List<FileInfo>> candidates = new ArrayList<>();
        int total = 0;
        for (List<FileInfo> sameSize : bySize.values()) {
            if (sameSize.size() > 1) {
                candidates.add(sameSize);
                total += sameSize.size();
            }
        }

        List<DuplicateGroup> result = new ArrayList<>();
        int checked = 0;
        for (List<FileInfo> sameSize : candidates) {
            if (cancelled()) {
                break;
            }
            Map<String, List<FileInfo>> byHash = new LinkedHashMap<>();
            for (FileInfo info : sameSize) {
                String hash = md5(info.path);
                checked++;
                if (callback != null) {
                    callback.onProgress(checked, total);
                }
                if (hash != null) {
                    byHash.computeIfAbsent(hash, k -> new ArrayList<>()).add(info);
                }
            }
            for (List<FileInfo> same : byHash.values()) {
                if (same.size() > 1) {
                    same.sort((a, b) -> Long.compare(a.lastModified, b.lastModified));
                    DuplicateGroup group = new DuplicateGroup();
                    group.files.addAll(same);
                    result.add(group);
                }
            }
        }
        result.sort((a, b) -> Long.compare(wasted(b), wasted(a)));
        return result;
    }

    private static long wasted(DuplicateGroup group) {
        return group.files.isEmpty() ? 0 : group.files.get(0).size * (group.files.size() - 1);
    }

    private String md5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (cancelled()) {
                    return null;
                }
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}
