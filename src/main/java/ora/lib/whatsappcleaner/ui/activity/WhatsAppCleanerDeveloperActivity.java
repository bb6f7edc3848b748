/*
 * Developer screen with a single "Create Junks" entry, plus static lists that group WhatsApp
 * folder paths by kind. Each path begins with a slash and names a folder either at the top-level
 * WhatsApp folder or under Android/media/com.whatsapp. preallocateFile writes a fixed 10 MB file.
 * The entry's click goes to the shared itemClickListener built with this activity.
 */
package ora.lib.whatsappcleaner.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import developertools.ActionClickListener;

import utils.IoUtils;

import itemlisteners.ItemClickListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import logging.Logger;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

public class WhatsAppCleanerDeveloperActivity extends AppBaseActivity {
    /**
     * These lists are filled once in the static block and are shared, mutable ArrayLists.
     */
    public static final ArrayList<String> imagePaths;
    public static final ArrayList<String> allJunkPaths;
    public static final ArrayList<String> audioPaths;
    public static final ArrayList<String> documentPaths;
    public static final Logger logger;
    public static final ArrayList<String> videoPaths;
    public static final ArrayList<String> voiceNotePaths;
    public final ItemClickListener itemClickListener = new ItemClickListener(this, 5);

    static {
        Logger classLogger = Logger.getLogger(WhatsAppCleanerDeveloperActivity.class);
        logger = classLogger;
        // trashPaths and androidMediaPaths stay local; they are only visible outside as
        // allJunkPaths, their concatenation of 4 + 8 = 12 entries with the trash folders first.
        ArrayList<String> trashPaths = new ArrayList<>();
        trashPaths.add("/WhatsApp/.trash");
        trashPaths.add("/WhatsApp/.Shared");
        trashPaths.add("/WhatsApp/Media/wallpaper");
        trashPaths.add("/WhatsApp/Backups/wallpaper.bkup");
        ArrayList<String> androidMediaPaths = new ArrayList<>();
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/.Shared");
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/.Thumbs");
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/.trash");
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/Media/.Links");
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers");
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/Media/WallPaper");
        androidMediaPaths.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs");
        // Each media list holds the top-level folder and its Android/media twin. Images also
        // include profile photos, giving 3 entries; video, voice notes, audio and documents have 2
        // each.
        ArrayList<String> images = new ArrayList<>();
        imagePaths = images;
        images.add("/WhatsApp/Media/WhatsApp Images");
        images.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
        images.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos");
        ArrayList<String> videos = new ArrayList<>();
        videoPaths = videos;
        videos.add("/WhatsApp/Media/WhatsApp Video");
        videos.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
        ArrayList<String> voiceNotes = new ArrayList<>();
        voiceNotePaths = voiceNotes;
        voiceNotes.add("/WhatsApp/Media/WhatsApp Voice Notes");
        voiceNotes.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes");
        ArrayList<String> audios = new ArrayList<>();
        audioPaths = audios;
        audios.add("/WhatsApp/Media/WhatsApp Audio");
        audios.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio");
        ArrayList<String> documents = new ArrayList<>();
        documentPaths = documents;
        documents.add("/WhatsApp/Media/WhatsApp Documents");
        documents.add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents");
        ArrayList<String> allJunk = new ArrayList<>();
        allJunkPaths = allJunk;
        allJunk.addAll(trashPaths);
        allJunk.addAll(androidMediaPaths);
    }

    // Creates or resizes the file to 10 MB.
    public static void preallocateFile(File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                // 10485760 bytes is 10 × 1024 × 1024. setLength grows a shorter file and truncates
                // a longer one.
                randomAccessFile.setLength(10485760L);
            } catch (IOException e) {
                // The error is logged and not rethrown. If the open itself failed, there is
                // nothing to close and the method returns; if setLength failed, control falls
                // through to the close below.
                logger.error(null, e);
                if (randomAccessFile == null) {
                    return;
                }
            }
            IoUtils.closeQuietly(randomAccessFile);
        } catch (Throwable error) {
            // Any other throwable still closes the file before it is rethrown.
            if (randomAccessFile != null) {
                IoUtils.closeQuietly(randomAccessFile);
            }
            throw error;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleText("WhatsApp Developer");
        configure.setBackClickListener(new ActionClickListener(this, 3));
        configure.apply();
        // The list holds one item with id 1, labelled "Create Junks", and its click is handled by
        // the shared itemClickListener.
        ArrayList arrayList = new ArrayList();
        ThinkItem item = new ThinkTextItem(this, 1, "Create Junks");
        item.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(item);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(arrayList));
    }
}
