/*
 * Full-screen check screen with a colored background, a main overlay that fades and a palette
 * panel. Three flags track state: isPaletteShown, isMainShown and isAnimating, which makes
 * showMainView ignore calls while a fade runs. onCreate hides system bars through an insets
 * controller picked by API level and styles a translucent title bar with a palette button. It also
 * wires the palette, mask and back listeners, shows the screen resolution, and finally shows the
 * main view without animation. Back closes an open palette first, and finish() goes through an
 * interstitial keyed I_ScreenCheck.
 */
package ora.lib.screencheck.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import insets.InsetsControllerApi35;
import insets.InsetsController;
import insets.DecorViewInsetsHelper;
import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;

import screencheckui.PaletteMenuClickListener;
import screencheckui.TitleBarClickListener;
import screencheckui.PaletteListener;
import screencheckui.MaskClickListener;

import utils.AndroidUtils;

import compat.ColorCompat;

import ads.AdManager;

import adtype.AdType;

import mvppresenter.MvpPresenter;

import java.util.ArrayList;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.screencheck.ui.view.PaletteView;

import storage.manager.ora.R;

import interstitial.ActivityCallbacks;

public class ScreenCheckActivity extends AppBaseActivity<MvpPresenter> {
    public PaletteView paletteView;
    /**
     * True while the palette is visible; onBackPressed checks it to close the palette before
     * leaving.
     */
    public boolean isPaletteShown;
    public boolean isMainShown = true;
    /**
     * Set while a fade started by this activity is running, and cleared in that fade's end
     * listener.
     */
    public boolean isAnimating;
    public View mainView;
    public View backgroundView;

    /**
     * Fades the palette to transparent. The palette stays marked shown and clickable until the
     * fade ends, when both are switched off.
     */
    public final void hidePalette() {
        isAnimating = true;
        paletteView
                .animate()
                .alpha(0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isPaletteShown = false;
                        isAnimating = false;
                        paletteView.setIsClickable(false);
                    }
                }).start();
    }

    public final void showMainView(boolean animated) {
        // A call made during any fade is dropped entirely, including the immersive-mode step
        // below.
        if (isAnimating) {
            return;
        }
        if (animated) {
            isAnimating = true;
            mainView
                    .animate()
                    .alpha(1.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            isMainShown = true;
                            isAnimating = false;
                        }
                    }).start();
        } else {
            // Without animation the view becomes opaque and is marked shown at once.
            mainView.setAlpha(1.0f);
            isMainShown = true;
        }
        // Immersive mode is requested immediately in both paths, not after the fade completes.
        AndroidUtils.enterImmersiveMode(this);
    }

    @Override
    public final void finish() {
        // Unlike the recent apps screen there is no permission check here. The page closes from
        // either ad callback.
        ActivityCallbacks.showInterstitialAd(this, "I_ScreenCheck", new ActivityCallbacks.Callback() {
            @Override
            public final void onSkipped() {
                finishPage();
            }

            @Override
            public final void onClosed(Activity activity) {
                finishPage();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open palette. Once it is hidden, the next press leaves the screen.
        if (isPaletteShown) {
            hidePalette();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_screen_check);
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_ScreenCheck");

        // Pick the insets controller implementation for the running API level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewInsetsHelper insetsHelper = new DecorViewInsetsHelper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController insetsController;
        // The thresholds 35, 30 and 26 pick the newest matching controller; anything below 26 uses
        // the legacy one.
        if (sdkInt >= 35) {
            insetsController = new InsetsControllerApi35(window, insetsHelper);
        } else if (sdkInt >= 30) {
            insetsController = new InsetsControllerApi30(window, insetsHelper);
        } else if (sdkInt >= 26) {
            insetsController = new InsetsControllerApi26(window, insetsHelper);
        } else {
            insetsController = new InsetsControllerLegacy(window, insetsHelper);
        }
        insetsController.hide(2);
        insetsController.applySystemBarsBehavior();

        // Runs after the bars are hidden: the status bar is made transparent and light-status mode
        // is turned off.
        AndroidUtils.setStatusBarTransparent(this, true);
        AndroidUtils.setLightStatusBar(getWindow(), false);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        ArrayList<TitleBar.TitleButton> titleItems = new ArrayList<>();
        titleItems.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_palette), new TitleBar.ButtonText(R.string.title_bad_point_detection), new PaletteMenuClickListener(this)));
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_screen_check);
        // Colors and buttons are written straight to TitleBar fields before configure.apply(),
        // next to the title and back listener set on the configure object.
        titleBar.backgroundColor = ColorCompat.getColor(titleBar.getContext(), R.color.half_transparent_gray);
        titleBar.titleTextColor = getResources().getColor(io.bidmachine.R.color.white, null);
        titleBar.buttonColor = ColorCompat.getColor(titleBar.getContext(), io.bidmachine.R.color.white);
        titleBar.titleButtons = titleItems;
        configure.setBackClickListener(new TitleBarClickListener(this, 0));
        configure.apply();

        backgroundView = findViewById(R.id.v_background);
        // The background starts red; backgroundView is a public field, so listeners given this
        // activity can reach it.
        backgroundView.setBackgroundColor(getColor(R.color.red));
        mainView = findViewById(R.id.v_main);

        paletteView = findViewById(R.id.v_palette);
        paletteView.setListener(new PaletteListener(this));

        findViewById(R.id.v_mask).setOnClickListener(new MaskClickListener(this, 0));

        // Width and height each go through how_many_pixels and are joined with " × ", x first. On
        // a 1080 by 2400 screen, the 1080 text comes first and the 2400 text second.
        TextView pixelText = findViewById(R.id.tv_pixel);
        StringBuilder builder = new StringBuilder();
        Point point = AndroidUtils.getScreenSize(this);
        String xText = getString(R.string.how_many_pixels, point.x);
        String yText = getString(R.string.how_many_pixels, point.y);
        builder
                .append(xText)
                .append(" × ")
                .append(yText);
        pixelText.setText(builder.toString());

        // No fade runs at creation, so this makes the main view opaque at once, sets isMainShown
        // and enters immersive mode.
        showMainView(false);
    }
}
