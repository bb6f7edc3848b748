/*
 * Shows one break-in alert full screen: the alert's photo, the time it happened and a tip naming
 * the app it belongs to. onCreate reads the alert from the launching intent's "time", "photo_path"
 * and "package_name" extras. It then tints the title bar, fills in the text views and loads the
 * app icon and the photo with Glide.
 */
package ora.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.renlalin.ui.ActionClickListener;

import app.ui.callback.WidgetClickListener;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;


import model.AppIconModel;

import storage.manager.ora.R;

import ui.scroller.FastScrollerUtils;

/**
 * Activity for displaying the detail of a one break-in alert, including detail
 * information and a photo of the alert.
 */
public class BreakInAlertDetailActivity extends AppLockSecureBaseActivity {
    public static final int NO_FLAGS = 0;
    public long alertTime;

    public String photoPath;
    public String packageName;
    public TitleBar titleBar;
    public RelativeLayout infoLayout;
    public boolean controlsVisible = true;
    public boolean dimmed = false;
    /** Set while the controls fade in or out. */
    public boolean animating = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView, so the layout is inflated into a
        // window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_break_in_alert_detail);

        Intent intent = getIntent();
        // A missing "time" extra gives 0, and that value is still formatted and shown.
        alertTime = intent.getLongExtra("time", 0);
        photoPath = intent.getStringExtra("photo_path");
        packageName = intent.getStringExtra("package_name");

        titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        int color = ColorCompat.getColor(this, R.color.bg_photo_image_view_bar);
        titleBar.backgroundColor = color;
        configure.setBackButtonClickListener(new WidgetClickListener(this, 1));
        configure.apply();

        infoLayout = findViewById(R.id.rl_intruder_info);

        PhotoView photoView = findViewById(R.id.photo_view);
        photoView.setOnClickListener(new ActionClickListener(this, 1));

        ImageView appIconImageView = findViewById(io.bidmachine.R.id.iv_app_icon);
        TextView timeTextView = findViewById(R.id.tv_time);
        TextView descriptionTextView = findViewById(R.id.tv_desc);

        AppIconModel model = new AppIconModel(packageName);
        model.loadAppName(this);

        String appName = model.appName;
        // If the app name could not be loaded (null or empty), the literal "App" is used inside
        // the tip text.
        if (TextUtils.isEmpty(appName)) {
            appName = "App";
        }
        // The tip string is parsed as HTML, so markup in break_in_alert_tip becomes styled text
        // around the app name.
        descriptionTextView.setText(Html.fromHtml(getString(R.string.break_in_alert_tip, appName)));

        timeTextView.setText(FastScrollerUtils.formatDateTime(this, alertTime));

        // The icon is loaded from the AppIconModel built for the package, and the photo is loaded
        // from the extra's file path.
        Glide.with(this).load(model).into(appIconImageView);
        Glide.with(this).load(photoPath).into(photoView);
    }

}
