/*
 * Runs an app list screen whose content comes from a bound presenter. The presenter reports
 * loading, size, permission and backup events through the view callbacks, and many of those
 * callbacks loop over every page fragment the pager adapter holds. Pages read two pieces of shared
 * state: the selectedPackages set and the ViewState object. reloadApps clears the selection and
 * gives each fragment a fresh copy of the app list, and updateButtons keeps the uninstall and
 * backup buttons in step with the selection. onCreate wires the title bar, pager, buttons and tab
 * indicator before it calls reloadApps and the presenter's loadApps, because those calls touch the
 * views. The nested dialogs and the bottom sheet read their inputs from argument bundles and hand
 * the user's choices to listener classes.
 */
package ora.lib.appmanager.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import fragmentargs.FragmentArguments;

import bn.TitleController;

import com.bumptech.glide.Glide;
import io.bidmachine.StringBuilders;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import cu.PagerTitleView;

import app.listeners.FinishActivityClickListener;

import eo.FileSizeFormatter;
import eo.PackageUtils;

import gx.AppActionClickListener;

import app.lock.listener.ActivityActionClickListener;
import app.lock.listener.AppBaseActionClickListener;

import im.Logger;

import io.bidmachine.AppManagerSearchClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kn.TimeFormatter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import nw.AppSizeManager;

import on.BaseBottomSheetFragment;

import ora.lib.appmanager.ui.presenter.AppManagerPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import shredder.listener.DialogClickListener;

import app.key.AppInfoKey;

import qw.BackupApkClickListener;
import qw.BackupConfirmListener;
import qw.CheckPermissionsClickListener;
import qw.ShareAppClickListener;
import qw.ShowDetailClickListener;
import qw.TabTitleAdapter;
import qw.TitleActionListener;
import qw.UninstallAppClickListener;
import qw.UninstallConfirmListener;

import rw.AppManagerPagerAdapter;
import rw.SortHelper;

import storage.manager.ora.R;

import sw.AppManagerPresenterBase;
import sw.AppManagerView;

import tw.AppPageFragment;

import uy.ActivityCallbacks;

import activityresult.ActivityResultListener;
import ads.AdManager;

import vw.AppListProvider;

import adtype.AdType;

import mvp.PresenterBinding;

import mvp.PresenterHolder;

import yt.TabNavigator;

// Creates the App Manager page of the app.
@PresenterBinding(AppManagerPresenter.class)
public class AppManagerActivity extends AppBaseActivity<AppManagerPresenterBase> implements AppManagerView, AppListProvider, ActivityResultListener
{
    public static final Logger LOG = new Logger("AppManagerActivity");
    /**
     * Android permission names for reading and writing shared storage, grouped in one static
     * array.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]
            {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            };
    public TitleController titleController;
    public TitleBar titleBar;
    public AppManagerPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public View buttonsLayout;
    public Button uninstallButton;
    public Button backupButton;
    public MagicIndicator tabIndicator;
    /**
     * Packages the user has ticked across the pages. Its size sets the uninstall label and whether
     * both action buttons are enabled. reloadApps empties it, and onCreate replaces it with a new
     * set.
     */
    public HashSet selectedPackages = new HashSet();
    /**
     * Shared flags plus the current app list; pages query them through isAppsLoaded,
     * isPermissionGranted and getAppList.
     */
    public final ViewState state;
    /**
     * Backup request kept across the storage-access round trip. onActivityResult resumes it for
     * request 1647 and checks the multi-app form first.
     */
    public PendingOperation pendingOperation;

    public final TitleBar.TitleModeListener titleBarListener;

    public final ViewPager2.OnPageChangeCallback pageChangeListener;
    public final SortHelper.Callback sortListener;
    /**
     * Creates the state with both flags false and builds the three listeners here, because they
     * are final. onCreate registers the same page callback instance that onDestroy unregisters, so
     * the instance must not change.
     */
    public AppManagerActivity()
    {
        ViewState viewState = new ViewState();

        viewState.appsLoaded = false;
        viewState.permissionGranted = false;
        state = viewState;
        // Reacts to title bar mode changes made by the back callback or by the title bar itself.
        titleBarListener = new TitleBar.TitleModeListener() {
            @Override
            public final void onTitleModeChanged(TitleBar.TitleMode mode)
            {
                // Leaving search clears the search text and passes null to every page filter, so
                // each list shows all apps again.
                if (mode == TitleBar.TitleMode.View)
                {
                    titleBar.setSearchText(null);
                    AppManagerActivity.applySearchFilter(AppManagerActivity.this, null);
                    return;
                }
                // Entering search only logs; the keyword arrives through the title bar's search
                // listener.
                if (mode == TitleBar.TitleMode.Search)
                {
                    AppManagerActivity.LOG.debug("onTitle Mode changed to search");
                    return;
                } else
                {
                    // Any mode other than View or Search closes the screen through the ad-gated
                    // finish.
                    finish();
                    return;
                }
            }

        };
        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrollStateChanged(int scrollState)
            {
                tabIndicator.onPageScrollStateChanged(scrollState);
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public final void onPageSelected(int position)
            {
                // The indicator is told about the selection first, so the tabs follow swipes even
                // when no fragment exists for the page yet.
                tabIndicator.onPageSelected(position);
                // The button bar changes only for positions below 4 that already have a fragment.
                if (position < 4 && pagerAdapter.getPageFragment(position) != null)
                {
                    // While permissionGranted is set, the bar is hidden on the page whose tab type
                    // is 2 and on the page whose tab type is 3, and shown on the others. When the
                    // flag is clear, the bar is always shown.
                    if (state.permissionGranted)
                    {
                        int[] tabTypes = AppManagerPagerAdapter.TAB_TYPES;
                        // Scans the first four TAB_TYPES entries for type 2 and falls back to
                        // index 0 when none matches. For example, if the types were {0, 1, 2, 3}
                        // the result would be 2; if no entry were 2, page 0 would be treated as
                        // the type-2 page.
                        int sizeTabIndex = 0;
                        do
                        {
                            if (sizeTabIndex >= 4)
                            {
                                sizeTabIndex = 0;
                                break;
                            }
                            if (tabTypes[sizeTabIndex] == 2)
                                break;
                            sizeTabIndex++;
                        } while (true);
                        if (position != sizeTabIndex)
                        {
                            // The same scan for tab type 3, again with index 0 as the fallback.
                            int lastUsedTabIndex = 0;
                            do
                            {
                                if (lastUsedTabIndex >= 4)
                                {
                                    lastUsedTabIndex = 0;
                                    break;
                                }
                                if (tabTypes[lastUsedTabIndex] == 3)
                                    break;
                                lastUsedTabIndex++;
                            } while (true);
                            if (position != lastUsedTabIndex)
                                buttonsLayout.setVisibility(View.VISIBLE);
                            else
                                buttonsLayout.setVisibility(View.GONE);
                        } else
                        {
                            buttonsLayout.setVisibility(View.GONE);
                        }
                    } else
                    {
                        buttonsLayout.setVisibility(View.VISIBLE);
                    }
                    // Refreshes the button label and enabled state from the selection, whatever
                    // visibility was chosen above.
                    updateButtons();
                }
            }

        };
        sortListener = new SortHelper.Callback() {
            @Override
            public final void onAppsChanged()
            {
                // A sort change on a page re-syncs the buttons and redraws the other pages through
                // notifyAppsChanged.
                notifyAppsChanged();
            }
        };
    }

    /**
     * Stores the keyword on each fragment and runs that fragment's adapter filter. A null keyword,
     * which the View-mode path passes, clears the search for all pages.
     */
    public static void applySearchFilter(AppManagerActivity activity, String keyword)
    {
        ArrayList fragments = activity.pagerAdapter.getFragments();
        for (int index = 0; index < fragments.size(); index++)
        {
            AppPageFragment fragment = (AppPageFragment)fragments.get(index);
            fragment.searchKeyword = keyword;
            fragment.adapter.searchFilter.filter(keyword);
        }

    }


    @Override
    public final void finish()
    {
        // Closing goes through the interstitial ad helper with the I_AppManager placement. Both
        // callback forms call finishPage, so the page closes whichever way the ad step reports
        // back. The back callback and the title mode listener both end up here.
        ActivityCallbacks.showInterstitialAd(this, "I_AppManager", new ActivityCallbacks.Callback() {

            @Override
            public final void onCallbackComplete(Activity activity)
            {
                finishPage();
            }

            @Override
            public final void onCallbackComplete()
            {
                finishPage();
            }

        });
    }

    @Override
    public final boolean isAppsLoaded()
    {
        return state.appsLoaded;
    }

    @Override
    public final boolean isPermissionGranted()
    {
        return state.permissionGranted;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        PresenterHolder<AppManagerPresenterBase> holder = this.presenterHolder;
        // Request code 1 comes from startUninstall. The presenter is told on every such result,
        // without checking resultCode.
        if (1 == requestCode)
        {
            holder.getPresenter().onUninstallResult();
            return;
        }
        // Request 1647 resumes a pending backup only on API 30 and above, and only if all-files
        // access is now granted. Any other case is ignored and pendingOperation stays as it is.
        if (requestCode == 1647 && Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager())
        {
            if (pendingOperation != null)
            {
                // A non-null packageNames means a multi-app backup. It backs up the activity's
                // current selectedPackages rather than the set stored in the pending operation.
                if (pendingOperation.packageNames != null)
                {
                    holder.getPresenter().backupApps(selectedPackages);
                    return;
                }
                // Otherwise a non-empty single package name is backed up on its own.
                if (!TextUtils.isEmpty(pendingOperation.packageName))
                {
                    holder.getPresenter().backupApp(pendingOperation.packageName);
                    return;
                }
            }
        }
    }

    @Override
    public final void onAppSizeLoaded()
    {
        // Pages in load state 2 get their list rebuilt from a copy of their appList, with a null
        // appList becoming an empty list. All other pages only redraw their adapter.
        ArrayList fragments = pagerAdapter.getFragments();
        for (int index = 0; index < fragments.size(); index++)
        {
            AppPageFragment fragment = (AppPageFragment)fragments.get(index);
            AppPageFragment.LOG.debug("==> notifyLoadAppSizeCompleted");
            if (fragment.loadState == 2)
                fragment.setAppList(fragment.appList != null ? new ArrayList(fragment.appList) : new ArrayList());
            else
                fragment.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onAppsLoaded(List<AppInfoKey> apps)
    {
        // The new list is stored before reloadApps runs, because each fragment pulls the list back
        // through getAppList.
        state.appList = apps;
        reloadApps();
    }

    @Override
    public final void onAppsLoadingStarted()
    {
        // Sets the appsLoaded flag to true and refreshes the adapter, so pages that query
        // isAppsLoaded see the new value.
        state.appsLoaded = true;
        pagerAdapter.refresh();
    }

    @Override
    public final void onAppsUnloaded()
    {
        // Clears the flag and refreshes the adapter in the same way.
        state.appsLoaded = false;
        pagerAdapter.refresh();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_manager);
        // Preloads the interstitial that finish later shows, using the same placement name.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_AppManager");
        (titleController = new TitleController(this, R.string.title_app_manager)).start();
        selectedPackages = new HashSet();

        // In search mode, back only returns to View mode, and the title mode listener then clears
        // the filter. In any other mode, back goes through the ad-gated finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed()
            {
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search)
                {
                    titleBar.setTitleMode(TitleBar.TitleMode.View);
                    return;
                } else
                {
                    finish();
                    return;
                }
            }

        });
        // The title buttons are added in order: the backup-management icon first, then search.
        ArrayList<TitleBar.TitleButton> buttons = new ArrayList<>();
        TitleBar.TitleButton searchButton = new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.th_ic_vector_search), new TitleBar.ButtonText(R.string.search), new AppManagerSearchClickListener(this));
        buttons.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_manage_backup), new TitleBar.ButtonText(io.bidmachine.R.string.settings), new com.vungle.ads.internal.platform.b_2(this)));
        buttons.add(searchButton);

        titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_manager);
        // Listeners are set directly on the TitleBar held by the configure object; apply then
        // commits the whole setup.
        TitleBar titlebar = configure.titleBar;
        titlebar.titleButtons = buttons;
        titlebar.searchListener = new TitleActionListener(this);
        titlebar.titleActionListener = new ActivityActionClickListener(this, 2);
        configure.setBackListener(new FinishActivityClickListener(this, 4));
        titlebar.titleModeListener = titleBarListener;
        configure.apply();
        viewPager = findViewById(R.id.vp_content);
        // Keeps up to four pages on each side of the current one attached while they are off
        // screen.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new AppManagerPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        buttonsLayout = findViewById(R.id.ll_buttons);
        uninstallButton = findViewById(R.id.btn_uninstall);
        uninstallButton.setOnClickListener(new AppBaseActionClickListener(this, 1));
        // Both action buttons start disabled, and updateButtons enables them once a package is
        // selected.
        uninstallButton.setEnabled(false);
        backupButton = findViewById(R.id.btn_backup);
        backupButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 4));
        backupButton.setEnabled(false);
        tabIndicator = findViewById(R.id.tl_tabs);
        TabNavigator tabNavigator = new TabNavigator(this);
        tabNavigator.setAdjustMode(false);
        tabNavigator.setAdapter(new TabTitleAdapter(this));
        tabIndicator.setNavigator(tabNavigator);
        // Registered after the indicator has its navigator, because the callback forwards every
        // event to tabIndicator.
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        // reloadApps runs before the presenter load, so the buttons and pages start from the
        // current state list; while that list is still null, each page gets an empty list.
        reloadApps();
        presenterHolder.getPresenter().loadApps();
        // On a first launch, the entry time is stored in the app_manager preferences. On
        // recreation, only the saved search mode is restored.
        if (bundle == null)
        {
            long now = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("app_manager", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (sharedPreferences == null)
                editor = null;
            else
                editor = sharedPreferences.edit();
            // The write is skipped when no preferences object or editor is available.
            if (editor != null)
            {
                editor.putLong("last_enter_app_manager_time", now);
                editor.apply();
            }
        } else
        if (bundle.getBoolean("inSearchMode", false))
            titleBar.setTitleMode(TitleBar.TitleMode.Search);
    }

    @Override
    public final void onDestroy()
    {
        titleController.stop();
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        boolean inSearchMode;
        if (titleBar.titleMode == TitleBar.TitleMode.Search)
            inSearchMode = true;
        else
            inSearchMode = false;
        // onCreate reads this key back to reopen search mode after recreation.
        bundle.putBoolean("inSearchMode", inSearchMode);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onPermissionDenied()
    {
        setPermissionGranted(true);
    }

    @Override
    public final void onPermissionGranted()
    {
        // Follows the same rebuild pattern as onAppSizeLoaded, but for pages in load state 3;
        // other pages only redraw.
        ArrayList fragments = pagerAdapter.getFragments();
        for (int index = 0; index < fragments.size(); index++)
        {
            AppPageFragment fragment = (AppPageFragment)fragments.get(index);
            AppPageFragment.LOG.debug("==> showLoadAppLastUsedTimeCompleted");
            if (fragment.loadState == 3)
                fragment.setAppList(fragment.appList != null ? new ArrayList(fragment.appList) : new ArrayList());
            else
                fragment.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onPermissionRevoked()
    {
        setPermissionGranted(false);
    }

    /**
     * Updates the shared flag before asking each fragment to refresh, so the refresh reads the new
     * value.
     */
    public final void setPermissionGranted(boolean granted)
    {
        state.permissionGranted = granted;
        ArrayList fragments = pagerAdapter.getFragments();
        for (int index = 0; index < fragments.size(); index++)
            ((AppPageFragment)fragments.get(index)).refresh();

    }

    @Override
    public final Context getContext()
    {
        return this;
    }

    @Override
    public final List<AppInfoKey> getAppList()
    {
        return state.appList;
    }

    @Override
    public final SortHelper.Callback getSortListener()
    {
        return sortListener;
    }

    @Override
    public final void notifyAppsChanged()
    {
        // Does nothing when the current page has no fragment. Otherwise it updates the buttons and
        // redraws every page except the current one.
        int currentItem = viewPager.getCurrentItem();
        AppPageFragment currentFragment = pagerAdapter.getPageFragment(currentItem);
        if (currentFragment != null)
        {
            updateButtons();
            ArrayList fragments = pagerAdapter.getFragments();
            for (int index = 0; index < fragments.size(); index++)
            {
                AppPageFragment fragment = (AppPageFragment)fragments.get(index);
                if (fragment != currentFragment)
                    fragment.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Clears the selection first and updates the buttons. Then it gives each fragment whose
     * activity is an AppListProvider a fresh copy of getAppList. A fragment that is not attached
     * has a null activity and is skipped.
     */
    public final void reloadApps()
    {
        selectedPackages.clear();
        updateButtons();
        ArrayList fragments = pagerAdapter.getFragments();
        for (int index = 0; index < fragments.size(); index++)
        {
            AppPageFragment fragment = (AppPageFragment)fragments.get(index);
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof AppListProvider)
            {
                fragment.appList = ((AppListProvider)activity).getAppList();
                fragment.setAppList(fragment.appList != null ? new ArrayList(fragment.appList) : new ArrayList());
            }
        }

    }

    @Override
    public final void showBackupProgress(int appCount, String dialogId)
    {
        String message;
        // A multi-app backup starts with the progress text at 1 of the total, for example 1 of 5.
        // A single app uses the one-app text instead.
        if (appCount > 1)
            message = getString(R.string.backing_up_apps_progress, new Object[] {
                Integer.valueOf(1), Integer.valueOf(appCount)
            });
        else
            message = getString(R.string.backing_up_one_app);
        getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = message;
        // The dialog is not cancelable, and its tag lets updateBackupProgress and showBackupResult
        // find it.
        parameter.cancelable = false;
        parameter.id = dialogId;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        FragmentArguments.put("parameter", parameter, progressDialogFragment);
        progressDialogFragment.listener = null;
        progressDialogFragment.showSafely(this, "backup_apk_progress_dialog");
    }

    @Override
    public final void updateBackupProgress(int current, int total)
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("backup_apk_progress_dialog");
        // Returns without effect when no progress dialog is found under the tag.
        if (!(fragment instanceof ProgressDialogFragment))
            return;
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment)fragment;
        String message;
        if (total > 1)
            message = getString(R.string.backing_up_apps_progress, new Object[] {
                Integer.valueOf(current), Integer.valueOf(total)
            });
        else
            message = getString(R.string.backing_up_one_app);
        // Updates both the stored parameter and the visible TextView, so the two stay the same.
        progressDialogFragment.parameter.message = message;
        progressDialogFragment.messageTextView.setText(message);
    }

    @Override
    public final void showBackupResult(int successCount, int totalCount, boolean success)
    {
        // The progress dialog is closed before the result dialog opens. A failure to dismiss a
        // non-ThinkDialogFragment is swallowed so the result still shows.
        DialogFragment progressDialog = (DialogFragment)getSupportFragmentManager().findFragmentByTag("backup_apk_progress_dialog");
        if (progressDialog != null)
        {
            if (progressDialog instanceof ThinkDialogFragment)
            {
                ((ThinkDialogFragment)progressDialog).dismissSafely(this);
            } else
            {
                try
                {
                    progressDialog.dismiss();
                } catch (Exception e)
                {
                    // ignored
                }
            }
        }
        // The success flag and both counts go into the result dialog's arguments, under the keys
        // BackupResultDialog reads back.
        BackupResultDialog backupResultDialog = new BackupResultDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("RESULT", success);
        bundle.putInt("SUCCESS_COUNT", successCount);
        bundle.putInt("TOTAL_COUNT", totalCount);
        backupResultDialog.setArguments(bundle);
        backupResultDialog.showSafely(this, "backup_apk_result_dialog");
    }

    @Override
    public final void startUninstall(String packageName)
    {
        // The package: URI points the system uninstall intent at a single app. Request code 1
        // sends its result back to onActivityResult.
        Uri uri = Uri.parse((new StringBuilder("package:")).append(packageName).toString());
        startActivityForResult(new Intent("android.intent.action.DELETE", uri), 1);
    }

    public final void updateButtons()
    {
        // A null or empty selection resets the plain label and disables both buttons. Otherwise
        // the label includes the count; for example, three selected packages give the counted
        // uninstall text with 3.
        if (selectedPackages == null || selectedPackages.isEmpty())
        {
            uninstallButton.setText(getString(R.string.uninstall));
            uninstallButton.setEnabled(false);
            backupButton.setEnabled(false);
        } else
        {
            uninstallButton.setText(getString(R.string.uninstall_with_count, new Object[] {
                Integer.valueOf(selectedPackages.size())
            }));
            uninstallButton.setEnabled(true);
            backupButton.setEnabled(true);
        }
    }

    @Override
    public final void shareText(String text)
    {
        // Sends the text as plain text to whatever app the system chooses for a SEND intent.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        startActivity(intent);
    }

    /**
     * Mutable screen state shared between the activity, its page listeners and the bottom sheet.
     */
    public static final class ViewState
    {
        public boolean appsLoaded;
        public List<AppInfoKey> appList;
        public boolean permissionGranted;
    }

    /**
     * Builds the uninstall confirmation from the UNINSTALL_APPS_COUNT and FREE_UP_SPACE_SIZE
     * arguments. When there is no host activity or no arguments, it returns an empty dialog.
     */
    public static class UninstallConfirmDialog extends ThinkDialogFragment.HostedDialogFragment<AppManagerActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle bundle)
        {
            BaseBundle arguments = getArguments();
            if (getActivity() != null && arguments != null)
            {
                int appCount = arguments.getInt("UNINSTALL_APPS_COUNT");
                long freeUpSize = arguments.getLong("FREE_UP_SPACE_SIZE");
                // A positive size appends the freed-space text and renders the joined string as
                // HTML. A size of zero or less shows only the count message.
                CharSequence message = freeUpSize > 0L
                        ? Html.fromHtml(StringBuilders.a(getString(R.string.dialog_msg_uninstall_confirm, Integer.valueOf(appCount)))
                        .append(getString(R.string.text_uninstall_will_free_up_space, FileSizeFormatter.format(1, freeUpSize))).toString())
                        : getString(R.string.dialog_msg_uninstall_confirm, Integer.valueOf(appCount));
                ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
                builder.setTitle(R.string.uninstall);
                builder.message = message;
                // The positive button hands this fragment to UninstallConfirmListener; the
                // negative button only closes the dialog.
                builder.setPositiveButton(R.string.uninstall, new UninstallConfirmListener(this), true);
                builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
                return builder.create();
            }
            return emptyDialog();
        }
    }

    /**
     * Builds the backup confirmation from the BACKUP_APPS_COUNT argument, falling back to an empty
     * dialog without a host or arguments.
     */
    public static class BackupConfirmDialog extends ThinkDialogFragment.HostedDialogFragment<AppManagerActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle bundle)
        {
            BaseBundle arguments = getArguments();
            if (getActivity() != null && arguments != null)
            {
                String message = getString(R.string.dialog_msg_backup_confirm,
                        Integer.valueOf(arguments.getInt("BACKUP_APPS_COUNT")));
                ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
                builder.setTitle(R.string.backup);
                builder.message = message;
                builder.setPositiveButton(R.string.backup, new BackupConfirmListener(this), true);
                builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
                return builder.create();
            }
            return emptyDialog();
        }
    }

    /**
     * Holds either a package set for a multi-app backup or one package name for a single-app
     * backup. onActivityResult checks packageNames first.
     */
    public static final class PendingOperation
    {
        public final Set<String> packageNames;
        public final String packageName;

        public PendingOperation(String packageName, Set packageNames)
        {
            this.packageNames = packageNames;
            this.packageName = packageName;
        }
    }

    /**
     * Shows the backup outcome built from the RESULT, SUCCESS_COUNT and TOTAL_COUNT arguments.
     */
    public static class BackupResultDialog extends ThinkDialogFragment.HostedDialogFragment<AppManagerActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle bundle)
        {
            BaseBundle arguments = getArguments();
            FragmentActivity activity = getActivity();
            if (arguments == null)
            {
                return emptyDialog();
            }
            boolean success = arguments.getBoolean("RESULT");
            int successCount = arguments.getInt("SUCCESS_COUNT");
            int totalCount = arguments.getInt("TOTAL_COUNT");
            View view = View.inflate(activity, R.layout.dialog_app_backup_result, null);
            ((TextView) view.findViewById(R.id.tv_backup_result))
                    .setText(success ? getString(R.string.backup_success_result, Integer.valueOf(successCount))
                    : getString(R.string.backup_failed_result, Integer.valueOf(totalCount - successCount)));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.backup);
            builder.customView = view;
            builder.setNegativeButton(io.bidmachine.R.string.ok, null);
            // Casts the host to AppManagerActivity to get the gray color that is applied to the
            // positive button.
            int color = ((AppManagerActivity) getActivity()).getColor(R.color.th_text_gray);
            builder.usePositiveButtonColor = true;
            builder.positiveButtonColor = color;
            builder.setPositiveButton(R.string.check, new DialogClickListener(this, 1), true);
            return builder.create();
        }
    }

    /**
     * Bottom sheet showing one app's details and actions, all taken from the APP_* and
     * INSTALLER_APP arguments.
     */
    public static class AppInfoSheet extends BaseBottomSheetFragment<AppManagerActivity>
    {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
        {
            View view = inflater.inflate(R.layout.sheet_app_info, container, false);
            BaseBundle arguments = getArguments();
            FragmentActivity activity = requireActivity();
            AppManagerActivity hostActivity = (AppManagerActivity) activity;
            String packageName = arguments.getString("APP_PKG_NAME");
            long installTime = arguments.getLong("APP_DATE");
            String appName = arguments.getString("APP_NAME");
            String appVersion = arguments.getString("APP_VERSION");
            String installer = arguments.getString("INSTALLER_APP");
            AppInfoKey appInfo = new AppInfoKey(packageName);
            ImageView iconView = view.findViewById(io.bidmachine.R.id.iv_app_icon);
            TextView nameView = view.findViewById(io.bidmachine.R.id.tv_app_name);
            TextView packageNameView = view.findViewById(R.id.tv_package_name);
            TextView sizeView = view.findViewById(R.id.tv_app_size);
            TextView installTimeView = view.findViewById(R.id.tv_install_time);
            TextView versionView = view.findViewById(io.bidmachine.R.id.tv_app_version);
            View installerRow = view.findViewById(R.id.v_line_installer);
            TextView installerView = view.findViewById(R.id.tv_installer);
            // Glide loads the icon from an AppInfoKey built from the package name.
            Glide.with(iconView.getContext()).load(appInfo).into(iconView);
            nameView.setText(appName);
            packageNameView.setText(packageName);
            // The cutoff is parsed with a fixed pattern and the US locale; the device's default
            // time zone applies.
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date minDate = null;
            try
            {
                minDate = format.parse("01-01-2000");
            } catch (ParseException e)
            {
                // ignored
            }
            // Install times before 2000 are shown as pre-installed
            if (installTime > minDate.getTime())
            {
                installTimeView.setText(TimeFormatter.formatDateTime(activity, installTime));
            } else
            {
                installTimeView.setText(getString(R.string.pre_installed));
            }
            versionView.setText(appVersion);
            long appSize = AppSizeManager.getInstance().getAppSize(appInfo.packageName);
            // Any size other than -2 is formatted for display. For -2, the text depends on
            // state.permissionGranted.
            if (appSize != -2L)
            {
                sizeView.setText(FileSizeFormatter.format(1, appSize));
            } else if (hostActivity.state.permissionGranted)
            {
                sizeView.setText(R.string.need_permission);
            } else
            {
                sizeView.setText(R.string.calculating);
            }
            // The installer row is hidden when no installer package is given. Otherwise it shows
            // the installer's app label, or the raw package name when no label is found.
            if (!TextUtils.isEmpty(installer))
            {
                String installerName = PackageUtils.getAppLabel(activity, installer);
                if (!TextUtils.isEmpty(installerName))
                {
                    installerView.setText(installerName);
                } else
                {
                    installerView.setText(installer);
                }
            } else
            {
                installerRow.setVisibility(View.GONE);
            }
            // Each action row gets its own listener class, given this sheet, the host activity and
            // the package name.
            view.findViewById(R.id.v_backup_apk_row).setOnClickListener(new BackupApkClickListener(this, hostActivity, packageName));
            view.findViewById(R.id.v_show_detail_row).setOnClickListener(new ShowDetailClickListener(this, hostActivity, packageName));
            view.findViewById(R.id.v_share_app_row).setOnClickListener(new ShareAppClickListener(this, hostActivity, packageName));
            view.findViewById(R.id.v_antivirus_row).setOnClickListener(new AppActionClickListener(this, hostActivity, packageName, 1));
            view.findViewById(R.id.v_check_permissions)
                    .setOnClickListener(new CheckPermissionsClickListener(this, hostActivity, appName, packageName));
            view.findViewById(R.id.v_uninstall).setOnClickListener(new UninstallAppClickListener(this, hostActivity, packageName));
            return view;
        }
    }

    /**
     * Empty abstract base that gives tab title listeners the PagerTitleView selection interface.
     */
    public abstract static class BaseSortHeaderListener implements PagerTitleView.OnSelectionListener {}

}
