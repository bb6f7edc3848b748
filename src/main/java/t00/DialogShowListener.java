package t00;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * Wires the OK button of the version code dialog: a number entered is stored as the fresh
 * install version code and the info list is rebuilt; an empty field keeps the dialog open.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText editText;
    public final Fragment fragment;

    public DialogShowListener(AlertDialog dialog, EditText editText, Fragment fragment) {
        this.dialog = dialog;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
                editText.setError("Version Code");
                return;
            }
            int versionCode;
            try {
                versionCode = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                editText.setError("Version Code");
                return;
            }
            MiscInfoDebugActivity activity = (MiscInfoDebugActivity) fragment.getActivity();
            if (activity != null) {
                activity.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                        .putInt("fresh_install_version_code", versionCode).apply();
                activity.populateInfoList();
            }
            dialog.dismiss();
        });
    }
}
