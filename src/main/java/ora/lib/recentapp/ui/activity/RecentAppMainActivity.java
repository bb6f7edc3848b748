/*
 * Shows recent-app usage in two tabs, launches and screen time, once usage access is granted;
 * until then a grant prompt replaces the content. Visibility is checked in onCreate and again when
 * the grant request returns with access. Leaving shows an interstitial keyed I_TR_RecentApps,
 * preloaded in onCreate, unless access is missing, in which case the page closes directly. A fresh
 * start also stores the entry time in preferences.
 */
package ora.lib.recentapp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.listener.FeatureFragmentSupplier;
import app.ui.listener.ActionClickListener;
import app.ui.listener.RecentAppClickListener;
import app.ui.listener.ScanFragmentSupplier;
import app.ui.listener.RecentAppPagerAdapter;
import app.ui.listener.MireRiaClickListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.view.TitleBar;

import pairs.ValuePair;

import java.util.Arrays;
import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;

import storage.manager.ora.R;

import interstitial.ActivityCallbacks;

import ads.AdManager;
import activityresult.ActivityResultListener;

import mvpbinding.PresenterBinding;

import contract.RecentAppViewModelHolder;
import recentappcontract.RecentAppMainView;

import permission.AccessPermissionHelper;

import adtype.AdType;

@PresenterBinding(RecentAppMainPresenter.class)
public class RecentAppMainActivity extends AppBaseActivity<RecentAppViewModelHolder> implements RecentAppMainView, ActivityResultListener {
    public static final int unusedInt = 0;
    /**
     * Only results with this request code make onActivityResult recheck usage access.
     */
    private static final int REQ_CODE_GRANT_USAGE_ACCESS = 273;

    /**
     * Exactly one of the grant prompt and the content container is visible, picked by
     * hasUsageAccess on each call.
     */
    public final void updateContentVisibility() {
        boolean isGranted = AccessPermissionHelper.hasUsageAccess(this);
        findViewById(R.id.v_grant_usage).setVisibility(isGranted ? View.GONE : View.VISIBLE);
        findViewById(io.bidmachine.R.id.ll_content).setVisibility(isGranted ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void finish() {
        // Without usage access the content was never shown, so the page closes with no
        // interstitial.
        if (!AccessPermissionHelper.hasUsageAccess(this)) {
            finishPage();
            return;
        }
        // The page closes from either callback, whether the ad is skipped or closed.
        ActivityCallbacks.showInterstitialAd(this, "I_TR_RecentApps", new ActivityCallbacks.Callback() {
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
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) { // 重写 Activity 的返回结果
        super.onActivityResult(requestCode, resultCode, data);
        // If access is still missing nothing changes and the grant prompt stays visible.
        if (requestCode == REQ_CODE_GRANT_USAGE_ACCESS && AccessPermissionHelper.hasUsageAccess(this)) {
            updateContentVisibility();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recent_app_main);
        // Preloads under the same key that finish() shows, so the ad can be ready when the user
        // leaves.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_TR_RecentApps");
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_recent_apps);
        configure.setBackClickListener(new ActionClickListener(this, 0));
        configure.apply();

        findViewById(R.id.btn_grant).setOnClickListener(new RecentAppClickListener(this));

        // Each pair links a tab title resource to the supplier for its page. The same list goes to
        // the adapter and the mediator, so titles and pages stay in the same order, with launches
        // first.
        List fragmentSuppliers = Arrays.asList(new ValuePair[]{
                new ValuePair<>(R.string.title_launches, new ScanFragmentSupplier()),
                new ValuePair<>(R.string.title_screen_time, new FeatureFragmentSupplier())
        });

        ViewPager2 viewPager = findViewById(R.id.vp_content);
        viewPager.setAdapter(new RecentAppPagerAdapter(this, fragmentSuppliers));
        TabLayout tabLayout = findViewById(R.id.tl_tabs);
        // The true argument is TabLayoutMediator's autoRefresh, so tabs are rebuilt when the
        // adapter's data changes.
        new TabLayoutMediator(tabLayout, viewPager, true, new MireRiaClickListener(fragmentSuppliers, 0)).attach();

        // Runs after all views are set up, so the first prompt-or-content state matches the
        // current permission.
        updateContentVisibility();

        // bundle is null only on a fresh start, so recreation after a configuration change keeps
        // the earlier last_entered_time.
        if (bundle == null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("recent_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putLong("last_entered_time", currentTimeMillis);
                editor.apply();
            }
        }
    }
}
