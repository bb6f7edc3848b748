package ora.lib.devicestatus.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.util.Timer;

import ads.AdManager;
import devicestatus.CpuMemorySampler;
import devicestatus.FinishActivityListener;
import devicestatus.OpenMireRiaListener;
import devicestatus.OpenScreenCheckListener;
import mvp.PhotoCompressSelectPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.devicestatus.ui.view.ColorfulHorizontalProgressBar;
import storage.manager.ora.R;

/**
 * The device status screen: CPU, RAM and storage use, sampled every few seconds while shown.
 */
public class DeviceStatusActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final int DEFAULT_MODE = 0;
    private static final long SAMPLE_PERIOD_MILLIS = 3000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public View contentView;
    public TextView cpuInfoTextView;
    public ColorfulHorizontalProgressBar cpuProgressBar;
    public TextView ramInfoTextView;
    public ColorfulHorizontalProgressBar ramProgressBar;
    public TextView storageInfoTextView;
    public ColorfulHorizontalProgressBar storageProgressBar;
    public View bannerContainer;
    public AdManager.BannerAd bannerAd;
    /** The native ad requested for this screen; k places it once loaded. */
    public AdManager.AdStackEntry adManager;
    public View loadingView;
    private Timer sampleTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_status);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_device_info);
        configure.setBackClickListener(new FinishActivityListener(this));
        configure.apply();
        contentView = findViewById(R.id.v_content);
        cpuInfoTextView = findViewById(R.id.tv_cpu_info);
        cpuProgressBar = findViewById(R.id.pb_cpu);
        ramInfoTextView = findViewById(R.id.tv_ram_info);
        ramProgressBar = findViewById(R.id.pb_ram);
        storageInfoTextView = findViewById(R.id.tv_storage_info);
        storageProgressBar = findViewById(R.id.pb_storage);
        bannerContainer = findViewById(R.id.v_banner_ad_container);
        loadingView = findViewById(R.id.v_loading);
        adManager = AdManager.getInstance().loadNativeAd(new io.bidmachine.k(this, 0));
        findViewById(R.id.btn_clean).setOnClickListener(new OpenMireRiaListener(this));
        findViewById(R.id.btn_screen_check).setOnClickListener(new OpenScreenCheckListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        sampleTimer = new Timer("DeviceStatusSampler");
        sampleTimer.schedule(new CpuMemorySampler(this), 0L, SAMPLE_PERIOD_MILLIS);
    }

    @Override
    public void onStop() {
        if (sampleTimer != null) {
            sampleTimer.cancel();
            sampleTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        super.onDestroy();
    }
}
