/*
 * Shows a full-screen guide under transparent status and navigation bars, with a description built
 * by inserting the app name into a formatted string. The got-it button closes through
 * ShowPathsOrCloseClickListener, and the back gesture has no effect.
 */
package ora.lib.main.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.datepicker.ShowPathsOrCloseClickListener;

import mvppresenter.PhotoCompressSelectPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

public class SamsungNeverSleepGuideActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_samsung_never_sleep_guide);
        // Both bars are made transparent so the layout shows behind them.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        TextView tvTip = findViewById(R.id.tv_guide_desc);
        String desc = getResources()
                .getString(R.string.dialog_msg_samsung_never_sleep_guide,
                        getResources().getString(io.bidmachine.R.string.app_name));
        tvTip.setText(desc);
        final Button closeButton = findViewById(R.id.btn_got_it);
        closeButton.setOnClickListener(new ShowPathsOrCloseClickListener(this, 3));
        // Registered with this activity as lifecycle owner, the callback is removed automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new NeverSleepBackCallback(true));
    }
}
