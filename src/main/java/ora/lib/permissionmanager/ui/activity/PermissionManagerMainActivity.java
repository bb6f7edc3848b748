package ora.lib.permissionmanager.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.listener.PermissionManagerActionListener;
import app.listener.PermissionManagerCloseListener;
import app.listener.PermissionManagerSearchHandler;
import app.listener.SearchTextListener;
import im.Logger;
import ora.lib.permissionmanager.ui.fragment.PermissionManagerAppFragment;
import ora.lib.permissionmanager.ui.fragment.PermissionManagerLabelFragment;
import storage.manager.ora.R;

/**
 * The permission manager: one page lists apps with the sensitive permissions they request, the
 * other lists the permission groups with the apps requesting them. The title bar searches both.
 */
public class PermissionManagerMainActivity extends ThemedBaseActivity<Object> {
    public static final Logger LOG = Logger.forClass(PermissionManagerMainActivity.class);
    public static final int PAGE_APPS = 0;

    public TitleBar titleBar;
    public ViewPager2 viewPager;
    public TabIndicatorAdapter tabIndicatorAdapter;
    /** The text searched for, applied to pages created later too. */
    public String searchText = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, PermissionManagerMainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new TitleBar(this);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_permission_manager);
        configure.setShowBackButton(true);
        configure.setBackClickListener(new PermissionManagerCloseListener(this));
        List<TitleBar.TitleButton> buttons = new ArrayList<>();
        buttons.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_search),
                new TitleBar.ButtonText(R.string.search), new PermissionManagerSearchHandler(this)));
        titleBar.titleButtons = buttons;
        titleBar.searchListener = new SearchTextListener(this);
        // The search bar's back arrow returns to the normal bar, which also clears the search.
        titleBar.titleActionListener = new PermissionManagerActionListener(this, 0);
        titleBar.titleModeListener = mode -> {
            if (mode == TitleBar.TitleMode.View) {
                applySearch(this, "");
            }
        };
        configure.apply();
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout tabs = new LinearLayout(this);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        int tabHeight = Math.round(48 * getResources().getDisplayMetrics().density);
        root.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));

        viewPager = new ViewPager2(this);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == PAGE_APPS ? new PermissionManagerAppFragment() : new PermissionManagerLabelFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Both pages stay alive so a search reaches the hidden one too.
        viewPager.setOffscreenPageLimit(1);
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        tabIndicatorAdapter = new TabIndicatorAdapter(this);
        tabIndicatorAdapter.bind(tabs, new CharSequence[]{getString(R.string.apps), getString(R.string.permissions)});
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabIndicatorAdapter.onPageSelected(position);
            }
        });
        tabIndicatorAdapter.onPageSelected(viewPager.getCurrentItem());
    }

    /** Filters both pages by the text. */
    public static void applySearch(PermissionManagerMainActivity activity, String text) {
        activity.searchText = text == null ? "" : text;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PermissionManagerAppFragment) {
                ((PermissionManagerAppFragment) fragment).filter(activity.searchText);
            } else if (fragment instanceof PermissionManagerLabelFragment) {
                ((PermissionManagerLabelFragment) fragment).filter(activity.searchText);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (titleBar.titleMode == TitleBar.TitleMode.Search) {
            titleBar.setTitleMode(TitleBar.TitleMode.View);
            return;
        }
        super.onBackPressed();
    }
}
