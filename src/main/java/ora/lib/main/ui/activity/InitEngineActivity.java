package ora.lib.main.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener2.EngineInitTask;
import app.ui.listener3.MainMenuClickListener;

import steps.InitStepRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.mediation.ads.ShowInitInfoRowTask;
import com.ironsource.ShowDeviceItemTask;
import com.ironsource.ck_2;
import com.ironsource.ShowStorageItemTask;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import utils.DateUtils2;
import utils.LocaleUtils;

import display.ScreenUtils;

import log.Logger;

import io.bidmachine.StringBuilders;

import java.util.ArrayList;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.InitEngineRingAnimView;

import storage.manager.ora.R;

import engine.InitEngineAdapter;

import ads.AdManager;

import adtype.AdType;

import model.AdInfo;

import presenter.PhotoCompressSelectPresenter;

import disk.StorageStats;

@SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
public class InitEngineActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    public static final Logger logger = new Logger("InitEngineActivity");

    public LottieAnimationView lottieView;
    public InitEngineRingAnimView ringAnimView;
    public ThinkRecyclerView itemRecyclerView;
    public Button startButton;
    public InitEngineAdapter adapter;
    public final ArrayList itemList = new ArrayList<>();
    public boolean initDone;
    // All staged reveals go through this main-looper handler, so onDestroy can cancel them in one
    // call.
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_init_engine);
        AdManager.getInstance().preload(AdType.Interstitial, "I_InitEngine");
        itemRecyclerView = findViewById(R.id.rv_optimize_info);
        // The layout manager routes every smooth scroll through SlowSmoothScroller.
        itemRecyclerView.setLayoutManager(new SmoothScrollLayoutManager(this));
        itemRecyclerView.setHasFixedSize(true);
        // Touch is blocked until completeInit re-enables it.
        itemRecyclerView.setIsInteractive(false);
        adapter = new InitEngineAdapter(this);
        adapter.items = itemList;
        itemRecyclerView.setAdapter(adapter);
        lottieView = findViewById(R.id.lottie_animation);
        lottieView.setMinAndMaxFrame("start");
        lottieView.setRepeatMode(ValueAnimator.RESTART);
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        lottieView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ringAnimView = findViewById(R.id.ring_anim_view);
        startButton = findViewById(R.id.btn_start);
        if (bundle != null) {
            itemRecyclerView.scrollToPosition(0);
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true));
        startButton.setOnClickListener(new MainMenuClickListener(this, 2));
        lottieView.playAnimation();
        // The ring fills to 216 of 360 degrees over the 5 s of staged reveals. completeInit then
        // takes it from its current angle to 360.
        ringAnimView.animate(0, 216, 5000L, null);
        startButton.setEnabled(false);
        startButton.setAlpha(.2f);
        // Item order is fixed: the engine item must stay at index 5 because completeInit refreshes
        // that position.
        AdInfo deviceItem = new AdInfo(
                R.drawable.ic_init_engine_item_device,
                getString(R.string.device),
                android.os.Build.BRAND
                        + ' '
                        + android.os.Build.MODEL
        );
        AdInfo systemItem = new AdInfo(
                R.drawable.ic_init_engine_item_os_version,
                getString(R.string.text_system_os_version_label),
                "Android " + Build.VERSION.RELEASE
        );
        AdInfo screenItem = new AdInfo(
                R.drawable.ic_init_engine_item_screen,
                getString(R.string.text_screen_resolution),
                ScreenUtils.getResolution(this)
        );
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        AdInfo screenDensityItem = new AdInfo(
                R.drawable.ic_init_engine_item_screen,
                getString(R.string.text_screen_density),
                StringBuilders.a(metrics.densityDpi, " DPI", new StringBuilder())
        );
        AdInfo storageItem = new AdInfo(
                R.drawable.ic_init_engine_item_storage,
                getString(R.string.text_title_storage_used),
                String.format(LocaleUtils.getLocale(), "%d%%", StorageStats.getUsedPercent())
        );
        AdInfo engineItem = new AdInfo(
                R.drawable.ic_init_engine_item_engine,
                getString(R.string.text_init_engine),
                ""
        );
        itemList.add(deviceItem);
        itemList.add(systemItem);
        itemList.add(screenItem);
        itemList.add(screenDensityItem);
        itemList.add(storageItem);
        itemList.add(engineItem);
        adapter.notifyDataSetChanged();
        itemRecyclerView.scrollToPosition(0);
        // Items are revealed one per second from 1 s to 5 s. The engine step starts at 8.2 s.
        postDelayed(new ShowDeviceItemTask(1, this, deviceItem), 1000);
        postDelayed(new ck_2(5, this, systemItem), 2000);
        postDelayed(new ShowInitInfoRowTask(2, this, screenItem), 3000);
        postDelayed(new com.moloco.sdk.internal.unity_bridge.internal.b_2(2, this, screenDensityItem), 4000);
        postDelayed(new ShowStorageItemTask(1, this, storageItem), 5000);
        postDelayed(new InitStepRunnable(3, this, engineItem), 8200);
    }

    @Override
    public final void onDestroy() {
        lottieView.cancelAnimation();
        // This drops every pending reveal and engine task so none runs against destroyed views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The animation is picked on every resume, so a day/night change while paused takes
        // effect.
        if (DateUtils2.isNightMode(this)) {
            lottieView.setAnimation("lottie/init_engine/init_engine_night/data.json");
            lottieView.setImageAssetsFolder("lottie/init_engine/init_engine_night/images");
        } else {
            lottieView.setAnimation("lottie/init_engine/init_engine/data.json");
            lottieView.setImageAssetsFolder("lottie/init_engine/init_engine/images");
        }
        lottieView.playAnimation();
    }

    public final void completeInit(AdInfo adInfo) {
        InitEngineRingAnimView initEngineRingAnimView = ringAnimView;
        // The ring starts from whatever angle it has reached and fills to 360 over 1 s. The
        // follow-up task is posted at 1.5 s, after the fill ends.
        initEngineRingAnimView.animate(initEngineRingAnimView.angle, 360.0F, 1000L, new AccelerateInterpolator());
        postDelayed(
                new com.vungle.ads.internal.presenter.a_2(
                        this,
                        3
                ),
                1500
        );
        lottieView.setRepeatCount(1);
        lottieView.setMinAndMaxFrame("end\r");
        adInfo.value = getString(R.string.done);
        adInfo.loading = false;
        // Position 5 is the engine item added last in onCreate.
        adapter.notifyItemChanged(5);
        itemRecyclerView.setIsInteractive(true);
    }

    // A count of zero or less completes at once. Otherwise another EngineInitTask carrying the
    // count is queued 200 ms later.
    public final void waitForEngine(AdInfo adInfo, int i) {
        if (i <= 0) {
            logger.info("delay ends: " + i);
            completeInit(adInfo);
            return;
        }
        logger.info("delay init engine completion: " + i);
        postDelayed(
                new EngineInitTask(
                        this,
                        i,
                        0,
                        adInfo
                ),
                200
        );
    }

    public final void postDelayed(Runnable runnable, long j) {
        handler.postDelayed(runnable, j);
    }

    public static final class SmoothScrollLayoutManager extends LinearLayoutManager {
        @Override
        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
            RecyclerView.SmoothScroller smoothScroller;
            smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(i);
            startSmoothScroll(smoothScroller);
        }

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }
    }
}
