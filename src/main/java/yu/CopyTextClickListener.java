package yu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Copies a fixed text to the clipboard from a dialog button. */
public final class CopyTextClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final String text;

    public CopyTextClickListener(Fragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}
