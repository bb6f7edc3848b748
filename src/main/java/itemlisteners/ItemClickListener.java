package itemlisteners;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;
import zn.ThinkItem;

/**
 * Rows of the WhatsApp developer page (kind 5): "Create Junks" (id 1) fills every WhatsApp junk
 * and media folder with a 10 MB test file, off the main thread.
 */
public final class ItemClickListener implements ThinkItem.ClickListener {

    public final WhatsAppCleanerDeveloperActivity activity;
    public final int kind;

    public ItemClickListener(WhatsAppCleanerDeveloperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        if (id != 1) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>(WhatsAppCleanerDeveloperActivity.allJunkPaths);
        paths.addAll(WhatsAppCleanerDeveloperActivity.imagePaths);
        paths.addAll(WhatsAppCleanerDeveloperActivity.videoPaths);
        paths.addAll(WhatsAppCleanerDeveloperActivity.voiceNotePaths);
        paths.addAll(WhatsAppCleanerDeveloperActivity.audioPaths);
        paths.addAll(WhatsAppCleanerDeveloperActivity.documentPaths);
        new Thread(() -> {
            File root = Environment.getExternalStorageDirectory();
            for (String path : paths) {
                File folder = new File(root, path);
                folder.mkdirs();
                WhatsAppCleanerDeveloperActivity.preallocateFile(new File(folder, "junk_" + System.currentTimeMillis()));
            }
            activity.runOnUiThread(() -> Toast.makeText(activity, "Junks created", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
