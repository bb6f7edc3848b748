package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A plain dialog in the app's theme. */
public class AppDialog extends AppCompatDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
