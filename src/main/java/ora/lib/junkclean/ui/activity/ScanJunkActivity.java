/*
 * Drives the junk scan screen. onCreate reads a JunkFinderEntry from RouteManager, builds five
 * progress rows and asks the presenter to scan. showScanState then feeds per-category sizes into
 * those rows until showJunkItems delivers the grouped results, switches to the result list and
 * sizes the clean button. The adapter reports later selection changes through
 * AppCacheAdapterListener into updateCleanButton. Cleaning runs through checkDataAccessPermission
 * and startClearCache, which choose by API level and granted permissions between handing the
 * selection straight to CleanJunkActivity and first asking the system to clear app caches; that
 * system result comes back in onActivityResult.
 */
package ora.lib.junkclean.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import model.JunkFinderEntry;

import app.listeners.DialogActionClickListener;
import app.listeners.MultiActionClickListener;

import eo.DateUtils2;
import eo.FileSizeFormatter;
import eo.RouteManager;

import androidx.core.util.Pair;

import h00.JunkGroup;
import h00.JunkItemSet;
import h00.ScanStatus;

import app.cache.item.CacheItem;
import app.cache.item.JunkPackageItem;
import app.cache.item.KeyedItemList;
import app.cache.item.ServiceItemList;

import im.Logger;

import app.mireria.listener.AllFilesAccessClickListener;
import app.mireria.listener.DispatchClickListener;
import app.mireria.listener.RefreshAfterClickListener;
import app.mireria.listener.RescanClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import k00.JunkAdapter;

import kn.StickyHeaderHelper;

import l00.ScanJunkPresenter2;
import l00.ScanJunkView;

import util.CollectionUtils2;

import n00.ScanItemView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.junkclean.ui.presenter.ScanJunkPresenter;

import ui.scroller.FastScrollerUtils;

import qx.AccessPermissionHelper;

import storage.manager.ora.R;

import activityresult.ActivityResultListener;
import ads.AdManager;

import mvp.PresenterBinding;

@PresenterBinding(ScanJunkPresenter.class)
public class ScanJunkActivity extends AppBaseActivity<ScanJunkPresenter2> implements ScanJunkView, ActivityResultListener {

  /**
   * Shared with AppCacheAdapterListener, which reads it through the class name.
   */
  public static final Logger LOG = new Logger("ScanJunkActivity");

  /**
   * Request code for the system clear-app-cache screen; onActivityResult uses it to tell the
   * cache-clear result apart from the file-access grant result.
   */
  private static final int REQUEST_CODE_PERMISSION_CLEAN_APP_CACHE = 101;
  private static final int REQUEST_CODE_PERMISSION_GRANT_ALL_FILES = 102;
  
  /**
   * Key used both to fetch the scan entry from RouteManager in onCreate and to store it again in
   * onSaveInstanceState.
   */
  private static final String EXTRA_KEY_JUNK_FINDER_ENTRY = "mireria://junkfinder";

  /**
   * Preference file holding the last cache-clean time, the usage-access dialog count and the
   * show-paths switch.
   */
  private static final String PREFS_NAME = "junk_clean";
  private static final String KEY_LAST_CLEAN_CACHE_TIME = "last_clean_cache_time";

  /**
   * Runs the delayed task posted by showJunkItems; onDestroy clears it.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public JunkFinderEntry junkFinderEntry;

  public ThinkRecyclerView recyclerView;
  public JunkAdapter junkAdapter;

  public LinearLayout scanListLayout;
  public ScanItemView cacheItem;
  public ScanItemView adFilesItem;
  public ScanItemView obsoleteApkItem;
  public ScanItemView removeMoreItem;
  public ScanItemView residualFilesItem;

  public TextView sizeText;
  public TextView sizeUnitText;
  public TextView tipText;
  public ViewGroup buttonArea;

  public Button cleanButton;

  /**
   * Starts at 0, which matches neither state, so the first setViewState call always applies its
   * visibility changes.
   */
  public int viewState;
  private static final int STATE_SCANNING = 2;
  private static final int STATE_SCAN_FINISHED = 3;

  // Scan status state of a category whose scan has completed
  private static final int STATUS_FINISHED = 2;

  /**
   * Public flags checked and reset in onStart, so each queued rescan or cache clear runs once on
   * the next start.
   */
  public boolean pendingReload = false;
  public boolean pendingClearCache = false;
  /**
   * Toggled by onVisible and onInvisible; checkDataAccessPermission offers the usage-access dialog
   * only while this is true.
   */
  public boolean isVisible = false;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scan_junk);

    TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
    TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
    titleBarConfigure.setTitle(R.string.title_cache_remove);
    // The back arrow gets a listener that is passed this activity.
    titleBarConfigure.setOnBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 3));
    titleBarConfigure.apply();

    sizeText = findViewById(R.id.tv_size);
    sizeUnitText = findViewById(R.id.tv_size_unit);
    tipText = findViewById(R.id.tv_tip);

    recyclerView = findViewById(R.id.rv_junk);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    junkAdapter = new JunkAdapter();
    recyclerView.setAdapter(junkAdapter);
    // Selection changes in the adapter flow back through this listener into updateCleanButton.
    junkAdapter.selectionListener = new AppCacheAdapterListener(this);

    new StickyHeaderHelper<>((ViewGroup) findViewById(R.id.v_sticky_header_container), recyclerView, junkAdapter).attach();

    cleanButton = findViewById(R.id.btn_clean);
    // Initial clean-button action; updateCleanButton replaces this listener once results arrive.
    cleanButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.FinishOrCleanJunkClickListener(this, 3));

    buttonArea = findViewById(R.id.v_button_area);

    // The five rows are added in this order and filled by showScanState from status keys 0, 1, 2,
    // 3 and 4.
    scanListLayout = findViewById(R.id.ll_scan_list);
    String itemTitle = getString(R.string.item_title_cache);
    cacheItem = new ScanItemView(this);
    cacheItem.setTitleText(itemTitle);
    scanListLayout.addView(cacheItem);

    String itemTitle2 = getString(R.string.item_title_ad_files);
    adFilesItem = new ScanItemView(this);
    adFilesItem.setTitleText(itemTitle2);
    scanListLayout.addView(adFilesItem);

    String itemTitle3 = getString(R.string.item_title_obsolete_apk);
    obsoleteApkItem = new ScanItemView(this);
    obsoleteApkItem.setTitleText(itemTitle3);
    scanListLayout.addView(obsoleteApkItem);

    String itemTitle4 = getString(R.string.item_title_residual_files);
    residualFilesItem = new ScanItemView(this);
    residualFilesItem.setTitleText(itemTitle4);
    scanListLayout.addView(residualFilesItem);

    String itemTitle5 = getString(R.string.item_title_remove_more);
    removeMoreItem = new ScanItemView(this);
    removeMoreItem.setTitleText(itemTitle5);
    scanListLayout.addView(removeMoreItem);

    // Without an entry there is nothing to scan, so the activity closes before any presenter call;
    // the return keeps the scan from starting.
    junkFinderEntry = (JunkFinderEntry) RouteManager.getInstance().get(EXTRA_KEY_JUNK_FINDER_ENTRY);
    if (junkFinderEntry == null) {
      finish();
      return;
    }
    setViewState(STATE_SCANNING);

    // The first scan passes false; the rescans in onStart and after a file-access grant pass true.
    ScanJunkPresenter2 presenter = presenterDelegate.getPresenter();
    presenter.startScan(junkFinderEntry, false);
  }

  @Override
  public final void onVisible() {
    isVisible = true;
  }

  @Override
  public final void onInvisible() {
    isVisible = false;
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Each flag is reset before its work runs, so a later onStart does not repeat the rescan or
    // the cache clear.
    if (pendingReload) {
      pendingReload = false;
      if (junkFinderEntry != null) {
        // 2 is STATE_SCANNING, which brings back the progress rows while the rescan runs.
        setViewState(2);
        presenterDelegate.getPresenter().startScan(junkFinderEntry, true);
      }
    }

    if (pendingClearCache) {
      pendingClearCache = false;
      // Start clear cache
      startClearCache();
    }
  }

  @Override
  public final void onDestroy() {
    // Drops the delayed task from showJunkItems so it cannot run on a destroyed activity.
    mainHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the entry under the key onCreate reads, so a recreated activity can look it up again.
    RouteManager.getInstance().put(junkFinderEntry, EXTRA_KEY_JUNK_FINDER_ENTRY);
  }

  public final void setViewState(int state) {
    // Repeated calls with the same state skip the visibility changes.
    if (viewState == state) {
      return;
    }
    viewState = state;
    if (state == STATE_SCANNING) {
      scanListLayout.setVisibility(View.VISIBLE);
      buttonArea.setVisibility(View.INVISIBLE);
      recyclerView.setVisibility(View.INVISIBLE);
    } else {
      scanListLayout.setVisibility(View.INVISIBLE);
      buttonArea.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The cache-clear screen was launched from startClearCache; its result decides the numbers
    // passed to CleanJunkActivity.
    if (requestCode == REQUEST_CODE_PERMISSION_CLEAN_APP_CACHE) {
      // The selection is split by type; type 0 is the category whose status feeds the cache row.
      // Its usage is summed into j, for example two items of 3 MB and 5 MB give 8 MB.
      JunkItemSet junkItemSet = new JunkItemSet(new HashSet(junkAdapter.selectedItems));
      SparseArray<Set<CacheItem>> itemsByType = junkItemSet.itemsByType;
      Set<CacheItem> set = itemsByType.get(0);
      long j = 0L;
      if (set != null) {
        for (CacheItem cacheItem2 : set) {
          j += cacheItem2.usage.get();
        }
      }
      // Type 0 items are taken out before handing off, because the system screen has already
      // handled them; only the remaining types go to CleanJunkActivity.
      itemsByType.remove(0);
      Logger logger = LOG;
      // -1 is Activity.RESULT_OK. On success the summed cache size is passed as both values and
      // the clean time is recorded; on failure the second value is 0.
      if (resultCode == -1) {
        logger.info("App Cache cleared");
        CleanJunkActivity.startFromScan(this, junkItemSet, j, j);
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
          edit.putLong(KEY_LAST_CLEAN_CACHE_TIME, currentTimeMillis);
          edit.apply();
        }
      } else {
        logger.info("Fail to clear App Cache");
        CleanJunkActivity.startFromScan(this, junkItemSet, j, 0L);
      }
      // The screen closes whatever the result, since CleanJunkActivity has taken over.
      finish();
    } else if (requestCode == REQUEST_CODE_PERMISSION_GRANT_ALL_FILES && resultCode == -1 && intent != null) {
      Uri data = intent.getData();
      if (data != null) {
        getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (junkFinderEntry != null) {
          setViewState(STATE_SCANNING);
          ScanJunkPresenter2 presenter = presenterDelegate.getPresenter();
          presenter.startScan(junkFinderEntry, true);
        }
      }
    }
  }

  @Override
  public final void showScanState(SparseArray<ScanStatus> statusArray) {
    // Late progress updates after the results have been shown are ignored, so the progress rows do
    // not come back over the list.
    if (viewState == STATE_SCAN_FINISHED) {
      LOG.info("Scan already finished, avoid show scan status");
      return;
    }

    // Status keys map to rows as 0 cache, 1 ad files, 2 obsolete APKs, 3 residual files and 4
    // remove more; a missing key shows 0 bytes with the spinner still running.
    ScanStatus appCacheStatus = statusArray.get(0);
    ScanStatus adFileStatus = statusArray.get(1);
    ScanStatus apkStatus = statusArray.get(2);
    ScanStatus extraStatus = statusArray.get(4);
    ScanStatus residualStatus = statusArray.get(3);

    updateScanItem(appCacheStatus != null ? appCacheStatus.size.get() : 0L, cacheItem, appCacheStatus != null && appCacheStatus.state == STATUS_FINISHED);
    updateScanItem(adFileStatus != null ? adFileStatus.size.get() : 0L, adFilesItem, adFileStatus != null && adFileStatus.state == STATUS_FINISHED);
    updateScanItem(apkStatus != null ? apkStatus.size.get() : 0L, obsoleteApkItem, apkStatus != null && apkStatus.state == STATUS_FINISHED);
    updateScanItem(extraStatus != null ? extraStatus.size.get() : 0L, removeMoreItem, extraStatus != null && extraStatus.state == STATUS_FINISHED);
    updateScanItem(residualStatus != null ? residualStatus.size.get() : 0L, residualFilesItem, residualStatus != null && residualStatus.state == STATUS_FINISHED);

    // The header total adds the size of every entry in the array, whether or not its row is shown;
    // for example 10 MB plus 2 MB shows 12 MB.
    long total = 0;
    int statusCount = statusArray.size();
    for (int i = 0; i < statusCount; i++) {
      total += statusArray.valueAt(i).size.get();
    }
    updateTotalSize(total);
  }

  /**
   * A finished row shows the done mark in place of the spinner; otherwise the spinner stays and
   * the done mark is removed from layout.
   */
  public static void updateScanItem(long j, ScanItemView scanItemView, boolean isComplete) {
    scanItemView.setSizeText(FileSizeFormatter.format(1, j));
    if (isComplete) {
      scanItemView.doneView.setVisibility(View.VISIBLE);
      scanItemView.progressView.setVisibility(View.GONE);
    } else {
      scanItemView.doneView.setVisibility(View.GONE);
      scanItemView.progressView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * True as soon as any selected item is of type 0, the category summed as app cache in
   * onActivityResult; it iterates over a copy of the selection.
   */
  public final boolean hasCacheToClean() {
    Iterator it = new HashSet(junkAdapter.selectedItems).iterator();
    while (it.hasNext()) {
      if (((CacheItem) it.next()).type != 0) {
        continue;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void showJunkItems(ArrayList junkGroups, HashSet selectedItems) {
    // With no groups there is nothing to clean, so the result screen opens without cleaning and
    // this one closes.
    if (CollectionUtils2.isEmpty(junkGroups)) {
      CleanJunkActivity.startWithoutCleaning(this);
      finish();
      return;
    }

    long appCacheSize = 0;
    for (Object junkGroup : junkGroups) {
      appCacheSize += ((JunkGroup) junkGroup).size;
    }
    // A zero total closes the screen only below API 30; from API 30 the list is still shown even
    // when all groups report 0 bytes.
    if (appCacheSize <= 0 && Build.VERSION.SDK_INT < 30) {
      CleanJunkActivity.startWithoutCleaning(this);
      finish();
      return;
    }

    JunkAdapter junkAdapter = this.junkAdapter;
    // The selection is set before setData, and the item helper is built after it, from the
    // adapter's freshly loaded items.
    junkAdapter.selectedItems = selectedItems;
    junkAdapter.setData(junkGroups, false);
    junkAdapter.itemHelper = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.k(junkAdapter.items, junkAdapter);
    junkAdapter.notifyDataSetChanged();

    // From here the header shows the full result size, and the clean button shows the size of the
    // selected items only.
    updateTotalSize(appCacheSize);

    long selectedSize = 0;
    for (CacheItem cacheItem : (HashSet<CacheItem>) selectedItems) {
      selectedSize += cacheItem.usage.get();
    }
    updateCleanButton(selectedSize);

    Runnable runnable = new com.ironsource.lk_2(this, 1);
    // A task is posted to run 200 ms later on the main thread.
    mainHandler.postDelayed(runnable, 200);
  }

  public final void updateTotalSize(long totalSize) {
    Pair formatFileSize = FastScrollerUtils.formatFileSize(totalSize);
    sizeText.setText((CharSequence) formatFileSize.first);
    sizeUnitText.setText((CharSequence) formatFileSize.second);
    tipText.setText(getString(R.string.deletable));
  }

  public final void startClearCache() {
    // Below API 30, or when no type 0 item is selected, the selection goes straight to
    // CleanJunkActivity with zero cache sizes. The clean time is written only if a type 0 item is
    // present, and the break stops after the first one.
    if (!hasCacheToClean() || Build.VERSION.SDK_INT < 30) {
      HashSet set = new HashSet(junkAdapter.selectedItems);
      Iterator it = set.iterator();
      while (it.hasNext()) {
        if (((CacheItem) it.next()).type != 0) {
          continue;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
          edit.putLong(KEY_LAST_CLEAN_CACHE_TIME, currentTimeMillis);
          edit.apply();
        }
        break;
      }
      CleanJunkActivity.startFromScan(this, new JunkItemSet(set), 0L, 0L);
      finish();
      return;
    }
    // Without all-files access the type 0 items are dropped and the rest are handed over; unlike
    // the other branches, this one does not call finish.
    if (!AccessPermissionHelper.isAllFilesAccessGranted(this)) {
      JunkItemSet junkItemSet = new JunkItemSet(new HashSet(junkAdapter.selectedItems));
      junkItemSet.itemsByType.remove(0);
      CleanJunkActivity.startFromScan(this, junkItemSet, 0L, 0L);
      return;
    }

    Logger logger = LOG;
    // From API 31 the system clear-cache screen opens directly, and its result is handled under
    // request code 101 in onActivityResult.
    if (Build.VERSION.SDK_INT >= 31) {
      Intent intent = new Intent("android.os.storage.action.CLEAR_APP_CACHE");
      try {
        startActivityForResult(intent, REQUEST_CODE_PERMISSION_CLEAN_APP_CACHE);
        AdManager.getInstance();
        // Called only after startActivityForResult returns without throwing.
        AdManager.skipNextAppOpenAd();
        return;
      } catch (Exception e) {
        logger.error("Fail to clear app cache: " + e, null);
        return;
      }
    }

    // On API 30 the system screen is skipped when DateUtils2.shouldSkipClearCacheRequest says so;
    // the selection is then handed over with zero cache sizes, as in the first branch.
    if (Build.VERSION.SDK_INT != 30 || DateUtils2.shouldSkipClearCacheRequest(this)) {
      HashSet set2 = new HashSet(junkAdapter.selectedItems);
      Iterator it2 = set2.iterator();
      while (it2.hasNext()) {
        if (((CacheItem) it2.next()).type != 0) {
          continue;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        SharedPreferences sharedPreferences2 = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sharedPreferences2 == null ? null : sharedPreferences2.edit();
        if (edit2 != null) {
          edit2.putLong(KEY_LAST_CLEAN_CACHE_TIME, currentTimeMillis2);
          edit2.apply();
        }
        break;
      }
      CleanJunkActivity.startFromScan(this, new JunkItemSet(set2), 0L, 0L);
      finish();
      return;
    }

    // Reached only on API 30 when the skip check is false; this is the same system request as the
    // API 31 path.
    Intent intent2 = new Intent("android.os.storage.action.CLEAR_APP_CACHE");
    try {
      startActivityForResult(intent2, REQUEST_CODE_PERMISSION_CLEAN_APP_CACHE);
      AdManager.getInstance();
      AdManager.skipNextAppOpenAd();
    } catch (Exception e2) {
      logger.error("Fail to clear app cache: " + e2, null);
    }
  }

  public final void checkDataAccessPermission() {
    // Does nothing until onCreate has created the adapter.
    if (junkAdapter != null) {
      SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
      int shownCount = sharedPreferences == null ? 0 : sharedPreferences.getInt("show_data_access_permission_dialog_count", 0);
      // The usage-access dialog is offered only while visible and at most three times overall:
      // counts 0, 1 and 2 show it and store 1, 2 and 3; at 3 or more the code goes on to the
      // file-access check.
      if (!isVisible || shownCount >= 3) {
        // From API 30 the all-files dialog is needed only when type 0 items are selected;
        // otherwise cleaning starts at once.
        if (Build.VERSION.SDK_INT >= 30 && !AccessPermissionHelper.isAllFilesAccessGranted(this) && hasCacheToClean()) {
          LOG.info("AppAllFilesAccessGranted not granted, ask user to grant");
          new AllFilesAccessDialogFragment().showSafely(this, "AskForAppAllFilesAccessDialogFragment");
          return;
        }
        LOG.info("AppAllFilesAccessGranted granted");
        startClearCache();
        return;
      }

      // true is stored as CLOSE_TO_CLEAN and handed to the dialog's not-now listener.
      final UsageAccessDialogFragment usageAccessDialogFragment = UsageAccessDialogFragment.newInstance(true);
      usageAccessDialogFragment.showSafely(this, "AskForUsageAccessDialogFragment");

      // The count goes up when the dialog is shown, whatever the user then chooses.
      int i2 = shownCount + 1;
      SharedPreferences sharedPreferences2 = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
      SharedPreferences.Editor edit = sharedPreferences2 == null ? null : sharedPreferences2.edit();
      if (edit != null) {
        edit.putInt("show_data_access_permission_dialog_count", i2);
        edit.apply();
      }
    }
  }

  @Override
  public final Context getContext() {
    return this;
  }

  public final void updateCleanButton(long totalToClean) {
    // A positive size enables the button with the formatted size in its label and a new click
    // listener.
    if (totalToClean > 0) {
      cleanButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.OpenJunkScanFinishOrCleanClickListener(this, 4));
      cleanButton.setEnabled(true);
      cleanButton.setText(getString(R.string.btn_cache_remove_size, FileSizeFormatter.format(1, totalToClean)));
    } else {
      // With nothing selected, the button stays tappable only while usage access is missing, and
      // then gets another listener; with access granted it is disabled.
      cleanButton.setText(R.string.delete);
      if (!AccessPermissionHelper.isUsageAccessGranted(this)) {
        cleanButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 1));
        cleanButton.setEnabled(true);
      } else {
        cleanButton.setEnabled(false);
      }
    }
  }

  /**
   * With "Show Junk Paths" on (the junk clean developer screen), a tapped item lists its paths;
   * false when the switch is off.
   */
  public final boolean showJunkPaths(CacheItem item) {
    // The switch defaults to off, so the tap is not consumed unless it has been turned on.
    if (!getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("show_junk_paths_enabled", false)) {
      return false;
    }
    ArrayList<String> paths = new ArrayList<>();
    // Grouped item types contribute all of their entries; any other item contributes its single
    // path, if it has one, so the list may be empty.
    if (item instanceof JunkPackageItem) {
      paths.addAll(((JunkPackageItem) item).items);
    } else if (item instanceof KeyedItemList) {
      paths.addAll(((KeyedItemList) item).items);
    } else if (item instanceof ServiceItemList) {
      paths.addAll(((ServiceItemList) item).services);
    } else if (item.path != null) {
      paths.add(item.path);
    }
    PathsDialogFragment dialog = new PathsDialogFragment();
    Bundle args = new Bundle();
    args.putStringArrayList("paths", paths);
    dialog.setArguments(args);
    dialog.showSafely(this, "PathsDialogFragment");
    return true;
  }

  public static class UsageAccessDialogFragment extends ThinkDialogFragment.HostedDialogFragment<ScanJunkActivity> {
    /**
     * CLOSE_TO_CLEAN is read back in onCreateDialog, where it defaults to false.
     */
    public static UsageAccessDialogFragment newInstance(boolean closeToClean) {
      UsageAccessDialogFragment fragment = new UsageAccessDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putBoolean("CLOSE_TO_CLEAN", closeToClean);
      fragment.setArguments(bundle);
      return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      View inflate = View.inflate(getContext(), R.layout.dialog_common_tip, null);

      ((ImageView) inflate.findViewById(R.id.iv_tip)).setImageResource(R.drawable.img_vector_junk_permission);
      ((TextView) inflate.findViewById(R.id.tv_desc)).setText(R.string.text_grant_permission_to_find_cache_up_to_gb);

      // The close icon, the not-now button and the grant button each get their own listener,
      // hosted by this dialog.
      inflate.findViewById(io.bidmachine.R.id.iv_close).setOnClickListener(new DialogActionClickListener(this, 2));

      // A missing argument bundle counts as false.
      boolean booleanValue = (getArguments() != null && getArguments().getBoolean("CLOSE_TO_CLEAN", false));
      
      Button button = inflate.findViewById(R.id.btn_negative);
      button.setText(R.string.not_now);
      button.setOnClickListener(new RefreshAfterClickListener(this, booleanValue));

      Button button2 = inflate.findViewById(R.id.btn_positive);
      button2.setText(R.string.grant);
      button2.setOnClickListener(new AllFilesAccessClickListener(this));

      ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
      // 8 is View.GONE, hiding the builder's header so only the custom view shows.
      builder.headerVisibility = 8;
      builder.customView = inflate;
      return builder.create();
    }
  }

  /**
   * Shown by checkDataAccessPermission from API 30 when all-files access is missing and type 0
   * items are selected.
   */
  public static class AllFilesAccessDialogFragment extends ThinkDialogFragment.HostedDialogFragment<ScanJunkActivity> {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      View inflate = View.inflate(getContext(), R.layout.dialog_common_tip, null);

      ((ImageView) inflate.findViewById(R.id.iv_tip)).setImageResource(R.drawable.img_vector_junk_permission);
      ((TextView) inflate.findViewById(R.id.tv_desc)).setText(R.string.dialog_msg_grant_files_access_to_clean_cache);

      // Closing this dialog uses a different listener from the not-now button, whereas the usage
      // dialog closes with a DialogActionClickListener.
      inflate.findViewById(io.bidmachine.R.id.iv_close).setOnClickListener(new RescanClickListener(this));

      Button button = inflate.findViewById(R.id.btn_negative);
      button.setText(R.string.not_now);
      button.setOnClickListener(new DispatchClickListener(this, 0));

      Button button2 = inflate.findViewById(R.id.btn_positive);
      button2.setText(R.string.grant);
      button2.setOnClickListener(new MultiActionClickListener(this, 1));

      ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
      builder.headerVisibility = 8;
      builder.customView = inflate;
      return builder.create();
    }
  }
  
  public static class PathsDialogFragment extends ThinkDialogFragment.HostedDialogFragment<ScanJunkActivity> {
    
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // Lists the file paths passed in the arguments
      List<String> paths = getArguments().getStringArrayList("paths");
      // A null or empty list shows one placeholder entry, so the dialog never opens blank.
      String[] strings;
      if (!CollectionUtils2.isEmpty(paths)) {
        strings = new String[paths.size()];
        paths.toArray(strings);
      } else {
        strings = new String[] {"Empty path"};
      }
      
      ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
      builder.title = "Paths";
      // Items are passed with a null click listener.
      builder.setItems(strings, null);
      return builder.create();
    }
  }
}
