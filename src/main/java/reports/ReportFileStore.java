package reports;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import im.AppContextHolder;

/** Keeps error reports as files in the app's private "reports" folder until they are sent. */
public final class ReportFileStore {
    public static final String DIR_NAME = "reports";

    private ReportFileStore() {
    }

    public static File getReportDir(Context context) {
        File dir = new File(context.getFilesDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes one report, replacing a report of the same name. */
    public static void writeReport(String fileName, String content) throws IOException {
        Context context = AppContextHolder.appContext;
        if (context == null || fileName == null) {
            return;
        }
        File file = new File(getReportDir(context), new File(fileName).getName());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        }
    }
}
