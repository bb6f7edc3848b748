/*
 * Drives the screen shown before a speed test: it fills rows for network type, Wi-Fi name,
 * location and IP as the presenter reports them, and gives the ready area a click listener.
 * showMessage takes a Wi-Fi name directly and sets wifiNameKnown. showError and showContent clear
 * that flag and rebuild the network row from the connectivity and telephony services in
 * refreshNetworkState. Both paths end by calling the presenter's showEmptyList. startExitAnimation
 * slides the rows off screen and, when the last one ends, opens NetworkSpeedTestMainActivity and
 * finishes this one.
 */
package ora.lib.networkspeed.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import handlers.TitleBackClickListener;
import actions.ViewClickAction;

import activityresult.ActivityResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.dialog.c_2.a_2;
import com.welvelix.common.ui.dialog.c_2.c_3;
import com.welvelix.common.ui.view.TitleBar;

import app.scan.ui.RecentAppView;
import app.scan.ui.ScanFeatureView;

import dialogs.CancelClickAction;

import java.util.Locale;
import java.util.Objects;

import mvpbinding.PresenterBinding;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.networkspeed.ui.presenter.PrepareNetworkSpeedTestPresenter;

import app.networkspeed.dialog.PrepareTestClickListener;

import storage.manager.ora.R;

import util.DateUtils2;
import util.LocaleUtils;

@PresenterBinding(PrepareNetworkSpeedTestPresenter.class)
public class PrepareNetworkSpeedTestActivity extends AppBaseActivity<RecentAppView>
        implements ScanFeatureView, ActivityResultListener {

    /**
     * True only after showMessage supplied a Wi-Fi name; showError and showContent reset it.
     */
    public boolean wifiNameKnown = false;
    public View wifiContainer, locationContainer, ipContainer, networkTypeContainer;
    public TextView networkTypeText, wifiNameText, locationText, ipText;
    public LottieAnimationView lottieAnimation;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_netowrk_speed_test);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.e(getString(R.string.title_network_speed_test));
        configure.f(new TitleBackClickListener(this, 4));
        configure.a();

        networkTypeText = findViewById(R.id.tv_network_type);
        wifiNameText = findViewById(R.id.tv_wifi_name);
        locationText = findViewById(R.id.tv_location);
        ipText = findViewById(R.id.tv_ip);

        networkTypeContainer = findViewById(R.id.network_type_container);
        wifiContainer = findViewById(R.id.wifi_container);
        locationContainer = findViewById(R.id.location_container);
        ipContainer = findViewById(R.id.ip_container);

        lottieAnimation = findViewById(R.id.lottie_animation);

        // The start-button animation asset is picked by night mode.
        if (!DateUtils2.isNightMode(this)) {
            lottieAnimation.setAnimation("lottie/speed_test/start_btn/data.json");
        } else {
            lottieAnimation.setAnimation("lottie/speed_test/start_btn_night/data.json");
        }

        findViewById(R.id.rl_ready).setOnClickListener(new ViewClickAction(this, 2));

        PresenterHolder<RecentAppView> holder = presenterHolder;
        // A first launch calls hideProgress on the presenter and stamps
        // last_entered_network_speed_test_time, and a null editor skips only the stamp. After
        // recreation, if the presenter is still loading, showAppList is called again.
        if (savedInstanceState == null) {
            RecentAppView presenter = holder.getPresenter();
            presenter.hideProgress();

            long now = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("network_speed_test", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = (sharedPreferences == null ? null : sharedPreferences.edit());
            if (editor != null) {
                editor.putLong("last_entered_network_speed_test_time", now);
                editor.apply();
            }
        } else if (holder.getPresenter().isLoading()) {
            holder.getPresenter().showAppList();
        }
    }

    @Override
    public final void onDestroy() {
        // Stops the start-button animation before the view is torn down.
        lottieAnimation.cancelAnimation();
        super.onDestroy();
    }

    /**
     * Each row moves its x to minus its own width, which puts it just past the parent's left edge,
     * while fading out over 300 ms. Start delays of 0, 100, 100 and 200 ms stagger them, so the IP
     * row finishes last at 500 ms.
     */
    public final void startExitAnimation() {
        networkTypeContainer.animate()
                .x(-networkTypeContainer.getWidth())
                .alpha(0.0f)
                .setDuration(300)
                .start();

        wifiContainer.animate()
                .x(-wifiContainer.getWidth())
                .alpha(0.0f)
                .setDuration(300)
                .setStartDelay(100)
                .start();

        locationContainer.animate()
                .x(-locationContainer.getWidth())
                .alpha(0.0f)
                .setDuration(300)
                .setStartDelay(100)
                .start();

        ipContainer.animate()
                .x(-ipContainer.getWidth())
                .alpha(0.0f)
                .setDuration(300)
                .setStartDelay(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // Only the last row carries this listener, so the main screen opens once
                        // after all rows have left; finishing here removes this screen from the
                        // back stack.
                        ipContainer.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent(PrepareNetworkSpeedTestActivity.this, NetworkSpeedTestMainActivity.class);
                        startActivity(intent);
                        PrepareNetworkSpeedTestActivity.this.finish();
                    }
                })
                .start();
    }


    @Override
    public final void showItem(String item, boolean isCountryCode) {
        // A plain string is shown as-is; a country code becomes that country's name in the current
        // language, e.g. code "JP" with language "en" shows "Japan".
        if (!isCountryCode) {
            locationText.setText(item);
            return;
        }
        String language = LocaleUtils.getLocale().getLanguage();
        Locale currentLocate = new Locale(language, item);
        locationText.setText(currentLocate.getDisplayCountry());
    }

    @Override
    public final void showTitle(String title) {
        // The title argument is shown in the IP row.
        ipText.setText(title);
    }

    @Override
    public final void showMessage(String message) {
        // A reported Wi-Fi name labels the network as Wi-Fi directly, without going through
        // refreshNetworkState.
        wifiNameKnown = true;

        wifiNameText.setText(message);
        networkTypeText.setText(R.string.wifi);

        presenterHolder.getPresenter().showEmptyList();
    }

    @Override
    public final void showError() {
        // Without a Wi-Fi name, the network type is worked out from the system services instead.
        wifiNameKnown = false;

        refreshNetworkState();
    }

    @Override
    public final void showContent() {
        // Takes the same path as showError.
        wifiNameKnown = false;

        refreshNetworkState();
    }

    /**
     * Picks the type label in this order. No ConnectivityManager, or no available active network,
     * gives none. A Wi-Fi network that is connected or connecting gives Wi-Fi. Otherwise the
     * cellular generation is read from TelephonyManager, but only with READ_PHONE_STATE granted;
     * without it the generic cellular label is used.
     */
    public final void refreshNetworkState() {
        // Check network
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            networkTypeText.setText(R.string.none);
        } else {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null || !ni.isAvailable()) {
                networkTypeText.setText(R.string.none);
            } else {
                NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetInfo != null && wifiNetInfo.getState() != null
                        && (wifiNetInfo.getState() == NetworkInfo.State.CONNECTED || wifiNetInfo.getState() == NetworkInfo.State.CONNECTING)) {// Wifi
                    networkTypeText.setText(R.string.wifi);
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // 1xRTT, CDMA, EDGE, GSM, GPRS and IDEN give 2G. The EVDO, HSPA-family,
                        // UMTS, EHRPD and TD-SCDMA types give 3G. LTE, IWLAN and raw value 19 give
                        // 4G, and raw value 20 gives 5G. Unknown or unlisted types fall to the
                        // generic cellular label.
                        switch (telephonyManager.getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GSM:

                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkTypeText.setText(R.string.text_network_2g);
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:

                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:

                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:

                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                networkTypeText.setText(R.string.text_network_3g);
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                            case 19:
                                networkTypeText.setText(R.string.text_network_4g);
                                break;
                            case 20:
                                networkTypeText.setText(R.string.text_network_5g);
                                break;
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                            default:
                                networkTypeText.setText(R.string.cellular_network);
                        }
                    } else {
                        networkTypeText.setText(R.string.cellular_network);
                    }
                }
            }
        }

        // Runs after every branch, even when Wi-Fi was detected above, so this path always leaves
        // the Wi-Fi row hidden with its name set to none before the presenter is told.
        wifiContainer.setVisibility(View.GONE);
        wifiNameText.setText(R.string.none);

        presenterHolder.getPresenter().showEmptyList();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // true continues with the presenter's showAppList; false closes the screen.
        if (enabled) {
            presenterHolder.getPresenter().showAppList();
        } else {
            finish();
        }
    }

    /**
     * Dialog for when Wi-Fi is unavailable: the continue button runs PrepareTestClickListener and
     * the cancel button runs CancelClickAction with code 1.
     */
    public static class WifiUnavailableDialogFragment extends c_3<PrepareNetworkSpeedTestActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            a_2 builder = new a_2(getActivity());
            builder.g(R.string.dialog_title_not_available_wifi);
            builder.c(R.string.dialog_msg_not_available_wifi);
            builder.e(R.string.th_continue, new PrepareTestClickListener(this), true);
            builder.d(io.bidmachine.R.string.cancel, new CancelClickAction(this, 1));
            return builder.a();
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Without an attached context the button styling is skipped.
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Recolours the negative button gray; a missing dialog or button throws
            // NullPointerException, which is caught so the dialog still shows unstyled.
            try {
                Dialog dialog = getDialog();
                AlertDialog alertDialog = (AlertDialog) Objects.requireNonNull(dialog);
                Button ensureButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                ensureButton.setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            } catch (NullPointerException e) {
            }
        }
    }
}
