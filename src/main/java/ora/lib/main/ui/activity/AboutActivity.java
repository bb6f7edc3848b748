package ora.lib.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appinfo.AppStoreHelper;

import apphelper.CleanRecordHelper;

import app.ui.callback.AppBaseActivityClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import mainlistener.CopyrightLongClickListener;
import mainlistener.EditDialogShowListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class AboutActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final int DEFAULT_INT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.about);
        configure.f(new AppBaseActivityClickListener(this, 1));
        configure.a();

        TextView tvVersion = findViewById(R.id.tv_version);
        Context context = getApplicationContext();
        String ver = AppStoreHelper.getVersionName(context);
        int code = AppStoreHelper.getVersionCode(context);
        // Developer mode appends the version code with a dash, e.g. name "2.1.0" and code 45 give
        // "2.1.0-45". Otherwise nothing is appended.
        String verCode = CleanRecordHelper.isDeveloperMode(this) ? ("-" + code) : "";
        // The label's existing layout text is kept as a prefix, so a label reading "Version"
        // becomes "Version 2.1.0-45".
        tvVersion.setText(String.format("%s %s%s", tvVersion.getText(), ver, verCode));

        ImageView ivIcon = findViewById(R.id.iv_icon);
        // The icon is made clickable, but no click listener is attached to it here.
        ivIcon.setClickable(true);
        TextView tvCopyRight = findViewById(R.id.tv_copy_right);
        tvCopyRight.setClickable(true);
        tvCopyRight.setOnLongClickListener(new CopyrightLongClickListener(this));
    }

    /**
     * A dialog whose text field is built in code and placed into the builder's custom-view slot,
     * with an OK button.
     */
    public static class AboutEditDialogFragment extends c_2.c_3<AboutActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            MaterialEditText mInputBox = new MaterialEditText(getActivity());
            mInputBox.setMetTextColor(ColorCompat.getColor(getContext(), R.color.th_dialog_content_text));
            mInputBox.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);

            mInputBox.setHint("Hello?");
            mInputBox.setFloatingLabelText(null);
            mInputBox.setSingleLine(true);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Uses the dialog's content paddings as margins: horizontal padding on the left and
            // right, vertical padding on the top and bottom.
            layoutParams.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical)
            );
            mInputBox.setLayoutParams(layoutParams);
            // The password variation masks characters as they are typed.
            mInputBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            c_2.a_2 builder = new c_2.a_2(getActivity());
            builder.c="Should I open the door for you?";
            builder.y=mInputBox;
            // The OK button has no click listener of its own.
            builder.e(io.bidmachine.R.string.ok, null, true);
            androidx.appcompat.app.AlertDialog r=builder.a();
            // The show listener runs once the dialog is displayed and gets the dialog, the input
            // box and this fragment.
            r.setOnShowListener(new EditDialogShowListener(r,mInputBox,this));
            return r;
        }
    }

}
