/*
 * Shows the empty-folder settings: a single toggle for scanning Android-created folders. Its
 * starting state comes from "need_to_scan_android_folder_v2" in the "empty_folder" preferences,
 * and its clicks go to ToggleButtonListener. For request code 43, the folder grant is kept only
 * when the picked tree matches one fixed URI; any other outcome turns the toggle off and clears
 * the preference. GrantPermissionDialogFragment is a dialog hosted by this activity, and
 * cancelling it resets the toggle and the preference in the same way.
 */
package ora.lib.emptyfolder.ui.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import clicklistener.CloseClickListener;
import clicklistener.CloseClickListener;
import handlers.TitleBackClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import emptyfolderlistener.ScanStartClickListener;
import emptyfolderlistener.ToggleButtonListener;

import java.util.ArrayList;

import zn.ThinkListAdapter;

import mvpbase.PhotoCompressSelectPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

public class EmptyFolderSettingsActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    /**
     * Kept so that onActivityResult and the dialog can turn the toggle off later.
     */
    public ThinkToggleItem mScanAndroidItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty_folder_cleaner_settings);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_empty_folder_cleaner_settings);
        configure.setBackClickListener(new TitleBackClickListener(this, 1));
        configure.apply();

        ArrayList itemList = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("empty_folder", MODE_PRIVATE);
        // Item id 11; the toggle starts on only when the preferences exist and the stored flag is
        // true, which defaults to false.
        ThinkToggleItem scanAndroidItem = new ThinkToggleItem(
                this, 11, getString(R.string.scan_android_created_folders),
                prefs != null && prefs.getBoolean("need_to_scan_android_folder_v2", false));
        scanAndroidItem.setToggleButtonClickListener(mToggleListener);
        itemList.add(scanAndroidItem);
        mScanAndroidItem = scanAndroidItem;

        // Raw lists are used here, so item types are not checked at compile time.
        ThinkListAdapter adapter = new ThinkListAdapter(itemList);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(adapter);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this listener
     * is already set when the toggle is wired above.
     */
    public final ToggleButtonListener mToggleListener = new ToggleButtonListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 43 are handled; all others return after the superclass
        // call.
        if (requestCode != 43) {
            return;
        }

        // Access is kept only when the result is OK and the returned URI matches this exact tree
        // string; the toggle then stays on.
        if (resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null && "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata".equals(uri.toString())) {
                ContentResolver contentResolver = getContentResolver();
                contentResolver.takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                return;
            }
        }

        // A cancelled pick, null data or any other tree falls through to here and undoes the
        // setting in both the UI and preferences.
        mScanAndroidItem.setToggleButtonStatus(false);
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("empty_folder", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putBoolean("need_to_scan_android_folder_v2", false);
            editor.apply();
        }
    }

    /**
     * Dialog that offers the folder grant; it is hosted by EmptyFolderSettingsActivity and casts
     * its activity back to that type.
     */
    public static class GrantPermissionDialogFragment
            extends ThinkDialogFragment.HostedDialogFragment<EmptyFolderSettingsActivity> {

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);

            // Cancelling, for example with back, counts as refusing the grant.
            resetScanSetting();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getContext();
            View view = View.inflate(context, R.layout.dialog_common_tip, null);

            View closeButton = view.findViewById(io.bidmachine.R.id.iv_close);
            // The close icon and the negative button use the same listener type and argument.
            closeButton.setOnClickListener(new CloseClickListener(this, 1));

            ImageView iconImageView = view.findViewById(R.id.iv_tip);
            iconImageView.setImageResource(R.drawable.img_vector_junk_permission);

            TextView descTextView = view.findViewById(R.id.tv_desc);
            descTextView.setText(R.string.text_grant_permission_to_remove_more);

            Button button1 = view.findViewById(R.id.btn_negative);
            button1.setText(R.string.not_now);
            button1.setOnClickListener(new CloseClickListener(this, 1));

            Button button2 = view.findViewById(R.id.btn_positive);
            button2.setText(R.string.grant);
            // The positive button gets its own listener, built with this fragment.
            button2.setOnClickListener(new ScanStartClickListener(this, 0));

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(context);
            // 8 is View.GONE, so the builder's header is hidden and only the custom view shows.
            builder.headerVisibility = 8;
            builder.customView = view;
            return builder.create();
        }

        public void resetScanSetting() {
            // Returns early when the fragment is no longer attached, since getActivity is then
            // null.
            EmptyFolderSettingsActivity activity = (EmptyFolderSettingsActivity) getActivity();
            if (activity == null) {
                return;
            }

            activity.mScanAndroidItem.setToggleButtonStatus(false);
            SharedPreferences prefs =
                    activity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putBoolean("need_to_scan_android_folder_v2", false);
                editor.apply();
            }

            // Dismisses the dialog through the host activity once the reset is done.
            dismissSafely(activity);
        }
    }
}
