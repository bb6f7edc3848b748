package bx;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import storage.manager.ora.R;

/**
 * File type codes of a MIME type, as the file lists group and draw them: 1 apk, 2 audio, 4 source
 * code, 5 archive, 6 contact, 7 event, 8 font, 9 image, 10 pdf, 11 text, 12 video, 13 word,
 * 14 excel, 15 ppt, 16 any other.
 */
public final class FileTypeHelper {
    private FileTypeHelper() {
    }

    public static int getFileType(String mimeType) {
        if (mimeType == null) {
            return 16;
        }
        String mime = mimeType.toLowerCase();
        if (mime.startsWith("image/")) {
            return 9;
        }
        if (mime.startsWith("video/")) {
            return 12;
        }
        if (mime.startsWith("audio/")) {
            return 2;
        }
        if (mime.startsWith("font/")) {
            return 8;
        }
        switch (mime) {
            case "application/vnd.android.package-archive":
                return 1;
            case "application/zip":
            case "application/x-zip-compressed":
            case "application/x-rar-compressed":
            case "application/vnd.rar":
            case "application/x-7z-compressed":
            case "application/x-tar":
            case "application/gzip":
            case "application/x-gzip":
                return 5;
            case "text/x-vcard":
            case "text/vcard":
                return 6;
            case "text/calendar":
            case "text/x-vcalendar":
                return 7;
            case "application/pdf":
                return 10;
            case "text/plain":
                return 11;
            case "application/msword":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                return 13;
            case "application/vnd.ms-excel":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
            case "text/csv":
                return 14;
            case "application/vnd.ms-powerpoint":
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                return 15;
            case "text/html":
            case "text/xml":
            case "application/xml":
            case "application/json":
            case "application/javascript":
            case "text/javascript":
            case "text/css":
            case "text/x-java":
                return 4;
            default:
                return 16;
        }
    }

    public static Drawable getFileIcon(Context context, String mimeType) {
        int iconRes;
        switch (getFileType(mimeType)) {
            case 1:
                iconRes = R.drawable.ic_vector_doc_apk;
                break;
            case 2:
                iconRes = R.drawable.ic_vector_doc_audio;
                break;
            case 4:
                iconRes = R.drawable.ic_vector_doc_source_code;
                break;
            case 5:
                iconRes = R.drawable.ic_vector_doc_archieve;
                break;
            case 6:
                iconRes = R.drawable.ic_vector_doc_contact;
                break;
            case 7:
                iconRes = R.drawable.ic_vector_doc_event;
                break;
            case 8:
                iconRes = R.drawable.ic_vector_doc_font;
                break;
            case 9:
                iconRes = R.drawable.ic_vector_doc_image;
                break;
            case 10:
                iconRes = R.drawable.ic_vector_doc_pdf;
                break;
            case 11:
                iconRes = R.drawable.ic_vector_doc_txt;
                break;
            case 12:
                iconRes = R.drawable.ic_vector_doc_video;
                break;
            case 13:
                iconRes = R.drawable.ic_vector_doc_word;
                break;
            case 14:
                iconRes = R.drawable.ic_vector_doc_excel;
                break;
            case 15:
                iconRes = R.drawable.ic_vector_doc_ppt;
                break;
            default:
                iconRes = R.drawable.ic_vector_doc_default;
                break;
        }
        return ContextCompat.getDrawable(context, iconRes);
    }
}
