/*
 * Shows the photo compression start screen with a title bar and a start button, and requests
 * storage permission as soon as it is created. If permission is denied, the screen closes.
 * startScan does not scan; it only enables the start button. Both ad placement hooks return null.
 */
package ora.lib.jalrivia.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import com.welvelix.common.ui.view.TitleBar;

import hz.ScanStartClickListener;

import j20.TitleBarExitListener;

import ora.lib.common.ui.activity.BaseScanActivity;

import storage.manager.ora.R;

import activityresult.ActivityResultListener;

public class JalriViaWelcomeActivity extends BaseScanActivity<Object> implements ActivityResultListener {

    public static final int DEFAULT_ARG = 0;

    public Button startButton;

    @Override
    public final void onPermissionDenied() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress_welcome);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_photo_compress);
        configure.setOnBackClickListener(new TitleBarExitListener(this, 0));
        configure.apply();
        Button startBtn = findViewById(R.id.btn_start);
        startButton = startBtn;
        startBtn.setOnClickListener(new ScanStartClickListener(this, 1));
        // Called last, after startButton is assigned, because startScan writes to that field.
        requestStoragePermission();
    }

    @Override
    public final int getScanType() {
        // The title string resource also serves as the scan type.
        return R.string.title_photo_compress;
    }

    @Override
    public final void startScan() {
        startButton.setEnabled(true);
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final String getBackAdPlacement() {
        return null;
    }

    @Override
    public final void onResumeAction() {
    }
}
