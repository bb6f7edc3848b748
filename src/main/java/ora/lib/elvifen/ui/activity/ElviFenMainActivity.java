/*
 * Screen that scans for large files, lists them with multi-select, filters them through drop-down
 * popups and removes the selection after confirmation. onCreate wires the title bar, filter rows
 * and an adapter switched into edit mode. It records the visit in preferences and requests storage
 * permission on a fresh start, or reloads through the presenter when recreated. Scan callbacks
 * drive the layout: on the first scan a preparing animation stays up for at least four seconds
 * before the list is revealed. Deletion goes through ConfirmDeleteDialog to onDeleteConfirmed, and
 * finish shows an interstitial before the page closes.
 */
package ora.lib.elvifen.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adtype.AdType;

import activityresult.ActivityResultListener;
import ads.AdManager;

import storage.ui.ElviFenAdapter;

import bigfilescontract.ElviFenPresenterContract;
import bigfilescontract.ElviFenViewContract;

import elvifen.ui.callback.CallbackAdapter;
import elvifen.ui.callback.ConfirmDeleteClickListener;
import bigfilesui.DeleteClickListener;
import elvifen.ui.callback.FilterClickListener;
import elvifen.ui.callback.OpenFileClickListener;
import elvifen.ui.callback.PairValueConsumer;
import elvifen.ui.callback.PopupDismissListener;
import elvifen.ui.callback.SizeClickListener;
import elvifen.ui.callback.TimeClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import dateformat.DateFormatter;

import wifisecurity.task.PresenterUpdateRunnable;

import app.dispatch2.CountdownRunnable;
import app.dispatch2.PresenterRunnable;

import ui.scroller.FastScrollerUtils;

import filterpopup.FilterPopupWindow;

import interstitial.ActivityCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import logging.Logger;

import mvp.PresenterBinding;

import navigation.ActionClickListener;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.presenter.ElviFenMainPresenter;
import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ScanAnimationView;

import pairs.Pair;
import pairs.ValueConsumer;

import scananim.ScanAnimationTask;

import selectadapter.SelectableAdapter;

import eo.FileSizeFormatter;

import storage.manager.ora.R;

@PresenterBinding(ElviFenMainPresenter.class)
public class ElviFenMainActivity extends BaseScanActivity<ElviFenPresenterContract>
        implements ElviFenViewContract, ActivityResultListener {
    public static final Logger LOG5 = new Logger("ElviFenMainActivity");
    /**
     * Each pair is a filter index and its label string. The index is what selectedTypeIndex,
     * selectedSizeIndex and selectedTimeIndex hold, and what showFilterPopup compares with
     * currentIndex.
     */
    public final List<Pair<Integer, Integer>> typeFilters;
    /**
     * No "all sizes" entry: index 0 is the smallest threshold, and it is the default.
     */
    public final List<Pair<Integer, Integer>> sizeFilters;
    /**
     * Index 0 means no age limit; higher indexes require older files.
     */
    public final List<Pair<Integer, Integer>> timeFilters;

    /**
     * All three start at 0, the first entry of each filter list; only the type and size indexes
     * reach the scan.
     */
    public int selectedTypeIndex = 0;
    public int selectedSizeIndex = 0;
    public int selectedTimeIndex = 0;
    public final mvp.PresenterDelegate<ElviFenPresenterContract> presenter = presenterDelegate;
    public RecyclerView fileListView;
    public Button deleteButton;
    public ElviFenAdapter fileAdapter;
    public View emptyView;

    public View preparingView;
    public ScanAnimationView scanAnimationView;
    public View scanView;
    /**
     * Main-looper handler for the delayed reveal steps after the first scan.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0, which matches neither state constant, so the first setScanState call always
     * applies.
     */
    public int scanState;
    /**
     * True until the first onScanComplete; gates both the preparing animation and the minimum
     * display time.
     */
    public boolean isFirstScan = true;
    public TextView typeText, sizeText, timeText;
    /**
     * Index of the filter popup that is open, or -1 for none; showFilterPopup uses it to ignore a
     * second tap on the same filter.
     */
    public int openedPopupId = -1;
    /**
     * Set as the adapter's editModeListener below.
     */
    public final CallbackAdapter fileItemListener = new CallbackAdapter(this);
    public final FileClickListener fileClickListener = new FileClickListener(this);

    /**
     * Given to the adapter; a row click shows the file's details dialog over outer.
     */
    public static final class FileClickListener {
        public final ElviFenMainActivity outer;

        public FileClickListener(ElviFenMainActivity outer) {
            this.outer = outer;
        }
    }

    {
        // In each list, every pair's index equals its position.
        typeFilters = Arrays.asList(
                new Pair<>(0, R.string.text_all_types), new Pair<>(1, R.string.image),
                new Pair<>(2, R.string.video), new Pair<>(3, R.string.audio),
                new Pair<>(4, R.string.document), new Pair<>(5, R.string.archives),
                new Pair<>(6, R.string.apk), new Pair<>(7, R.string.text_other_types)
        );
        sizeFilters = Arrays.asList(
                new Pair<>(0, R.string.text_larger_than_10MB), new Pair<>(1, R.string.text_larger_than_50MB),
                new Pair<>(2, R.string.text_larger_than_100MB), new Pair<>(3, R.string.text_larger_than_500MB),
                new Pair<>(4, R.string.text_larger_than_1GB)
        );
        timeFilters = Arrays.asList(
                new Pair<>(0, R.string.text_all_time), new Pair<>(1, R.string.text_longer_than_1week),
                new Pair<>(2, R.string.text_longer_than_1month), new Pair<>(3, R.string.text_longer_than_3month),
                new Pair<>(4, R.string.text_longer_than_6month), new Pair<>(5, R.string.text_longer_than_1year)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_files_main);
        AdManager.getInstance().loadAd(AdType.Interstitial, "I_ElviFen");

        ArrayList<TitleBar.TitleButton> titleItems = new ArrayList<>();
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure title = titleBar.getConfigure();
        title.setTitle(R.string.title_big_files);
        title.setBackClickListener(new ActionClickListener(this, 1));
        // An empty list, so the title bar shows no action buttons; it is assigned before apply so
        // apply sees it.
        titleBar.titleButtons = titleItems;
        title.apply();

        preparingView = findViewById(R.id.rl_preparing);
        scanView = findViewById(R.id.v_scan);
        scanAnimationView = findViewById(R.id.preparing_scan_view);

        fileListView = findViewById(R.id.rv_files);
        fileListView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManger = new LinearLayoutManager(this);
        fileListView.setLayoutManager(layoutManger);
        emptyView = findViewById(R.id.v_empty_view);


        View typeLayout = findViewById(R.id.ll_type);
        View sizeLayout = findViewById(R.id.ll_size);
        View timeLayout = findViewById(R.id.ll_time);

        typeText = findViewById(R.id.tv_type);
        sizeText = findViewById(R.id.tv_size);
        timeText = findViewById(R.id.tv_time);

        View typeArrow = findViewById(R.id.iv_type_arrow);
        View sizeArrow = findViewById(R.id.iv_size_arrow);
        View timeArrow = findViewById(R.id.iv_time_arrow);

        typeLayout.setOnClickListener(new FilterClickListener(this, typeArrow, typeLayout));
        sizeLayout.setOnClickListener(new SizeClickListener(this, sizeArrow, sizeLayout));
        timeLayout.setOnClickListener(new TimeClickListener(this, timeArrow, timeLayout));

        deleteButton = findViewById(R.id.btn_delete);
        // Stays disabled until updateDeleteButton finds a selected total above zero.
        deleteButton.setEnabled(false);
        deleteButton.setOnClickListener(new DeleteClickListener(this, 0));
        fileAdapter = new ElviFenAdapter();
        // Edit mode is switched on before fileItemListener is assigned, so that switch is not
        // reported to fileItemListener.
        if (!fileAdapter.editMode) {
            fileAdapter.editMode = true;
            SelectableAdapter.EditModeListener editModeListener = fileAdapter.editModeListener;
            if (editModeListener != null) {
                editModeListener.onEditModeEnabled();
            }
        }
        fileAdapter.listener = fileClickListener;
        fileAdapter.editModeListener = fileItemListener;
        fileListView.setAdapter(fileAdapter);

        FastScrollerUtils.attachFastScroller(fileListView, true, null);

        // A fresh start records the visit and asks for permission; a recreated activity skips both
        // and reloads through the presenter.
        if (savedInstanceState == null) {
            SharedPreferences preferences = getSharedPreferences("big_files", Context.MODE_PRIVATE);
            // Both preference writes guard against a null preferences object or editor and use
            // apply, which saves asynchronously.
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("has_entered_big_files", true);
                editor.apply();
            }
            // Wall-clock time is stored, unlike the elapsed-realtime timing used for the scan
            // animation.
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences timePreferences = getSharedPreferences("big_files", Context.MODE_PRIVATE);
            SharedPreferences.Editor timeEditor = timePreferences == null ? null : timePreferences.edit();
            if (timeEditor != null) {
                timeEditor.putLong("last_entered_big_files_time", currentTimeMillis);
                timeEditor.apply();
            }

            requestStoragePermission();
        } else {
            presenterDelegate.getPresenter().loadElviFen();
        }
    }

    /**
     * Asks the user to confirm deletion; dismissConfirmDialog finds it by the tag
     * "ConfirmDeleteDialogFragment", so it has to be shown under that tag.
     */
    public static final class ConfirmDeleteDialog extends ThinkDialogFragment.HostedDialogFragment<ElviFenMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            builder.message = Html.fromHtml(getString(R.string.text_confirm_delete_files));
            builder.setPositiveButton(R.string.delete, new ConfirmDeleteClickListener(this), true);
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);

            // The positive button is drawn in the main red color.
            int color = ColorCompat.getColor(getActivity(), R.color.main_red);
            builder.usePositiveButtonColor = true;
            builder.positiveButtonColor = color;
            return builder.create();
        }
    }

    /**
     * Shows one file's details; it expects its arguments to hold a FileInfo parcelable under
     * "key_file_info".
     */
    public static final class FileInfoDialog extends ThinkDialogFragment.HostedDialogFragment<ElviFenMainActivity> {
        public FileInfo fileInfo;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            fileInfo = (FileInfo) getArguments().getParcelable("key_file_info");

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = fileInfo.getName();
            // Date, formatted size and path are passed in the order the string resource's
            // placeholders expect.
            builder.message = getString(R.string.text_big_file_info_with_path,
                    DateFormatter.formatDate(getActivity(), fileInfo.lastModified),
                    FileSizeFormatter.formatSize(1, fileInfo.size),
                    fileInfo.path);

            builder.setPositiveButton(R.string.view, new OpenFileClickListener(this), true);
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }
    }

    /**
     * index identifies which filter row opened the popup, currentIndex is the value to pre-select,
     * and a positive titleId adds a title; the chosen value reaches listener through a
     * PairValueConsumer.
     */
    public final void showFilterPopup(int titleId, int index, List<Pair<Integer, Integer>> filter,
                                      int currentIndex, View arrow, View container, final ValueConsumer<Integer> listener) {
        if (openedPopupId == index) {
            return;
        }
        openedPopupId = index;
        FilterPopupWindow<Integer> fp = new FilterPopupWindow<>(this);
        List<Pair<Integer, String>> source = fp.items;
        // The popup's own item list is refilled in place, turning each label resource into text.
        source.clear();
        for (Pair<Integer, Integer> pair : filter) {
            source.add(new Pair<>(pair.first, fp.recyclerView.getContext().getString(pair.second)));
        }
        fp.recyclerView.getAdapter().notifyDataSetChanged();
        int cIndex = currentIndex;
        // Finds the position whose key equals currentIndex; for example, currentIndex 3 in
        // sizeFilters selects position 3. With no match, selectedPosition keeps its default.
        for (int i = 0; i < source.size(); i++) {
            // equals compares the boxed values, not references.
            if (((Integer) (cIndex)).equals(source.get(i).first)) {
                fp.selectedPosition = i;
                fp.recyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
        }

        fp.listener = new PairValueConsumer(listener);
        if (titleId > 0) {
            String t = getString(titleId);
            fp.titleView.setText(t);
            fp.titleContainer.setVisibility(View.VISIBLE);
        }

        // The arrow turns 180 degrees over 300 ms; the dismiss listener receives the arrow and
        // this popup's index.
        arrow.animate().rotation(180).setDuration(300L).start();
        fp.setOnDismissListener(new PopupDismissListener(this, arrow, index));
        fp.showAsDropDown(container);
    }

    public final void updateDeleteButton() {
        ElviFenAdapter adapter = fileAdapter;
        long selectedSize;
        // A null filtered list means nothing has been loaded, so the selection is not read.
        if (adapter.filteredFiles == null) {
            selectedSize = 0L;
        } else {
            selectedSize = 0L;
            for (Object info : adapter.selectedFiles) {
                // Example: selected files of 30 MB and 20 MB give a 50 MB total, shown in the
                // button label.
                selectedSize += ((FileInfo) info).size;
            }
        }
        // A zero total disables the button and drops the size from its label, even for a
        // selection of empty files.
        if (selectedSize <= 0L) {
            deleteButton.setEnabled(false);
            deleteButton.setText(getString(R.string.delete));
            return;
        }
        deleteButton.setEnabled(true);
        deleteButton.setText(getString(R.string.text_btn_delete_size, FileSizeFormatter.formatSize(1, selectedSize)));
    }

    /**
     * Calls with the current state are ignored. PREPARING shows the preparing layer and starts its
     * animation. PREPARE_FINISH stops it and shows the scan area but keeps the list and delete
     * button invisible, still holding their space. Any other state shows everything.
     */
    public final void setScanState(int state) {
        if (scanState == state) {
            return;
        }
        scanState = state;
        if (state == SCAN_STATE_PREPARING) {
            preparingView.setVisibility(View.VISIBLE);
            scanView.setVisibility(View.GONE);
            // The animation start is posted to the view's queue rather than run inline.
            scanAnimationView.post(new ScanAnimationTask(scanAnimationView));
        } else if (state == SCAN_STATE_PREPARE_FINISH) {
            scanAnimationView.stopAnimation();
            preparingView.setVisibility(View.GONE);
            scanView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            fileListView.setVisibility(View.INVISIBLE);
        } else {
            preparingView.setVisibility(View.GONE);
            scanView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            fileListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onPermissionDenied() {

    }

    // Minimum time the preparing animation stays visible
    private static final int MAX_VISIBLE_FETCH_PROGRESS = 4000;
    /**
     * The initial scanState of 0 is neither of these values.
     */
    private static final int SCAN_STATE_PREPARING = 1;
    private static final int SCAN_STATE_PREPARE_FINISH = 2;

    @Override
    public final String getBackAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final void onResumeAction() {

    }

    @Override
    public final void onScanStarted() {
        // Later scans, or a finishing activity, keep the current layout instead of returning to
        // the animation.
        if (isFinishing() || !isFirstScan) return;

        setScanState(SCAN_STATE_PREPARING);
    }

    @Override
    public final void onScanComplete(List<FileInfo> fileInfoList) {
        if (isFirstScan) {
            LOG5.debug("==> showScanComplete");
            // scanStartTime is inherited from the base activity.
            long elapsedTime = SystemClock.elapsedRealtime() - scanStartTime;

            // Example: a 1500 ms scan gives remainMills 2500, so the first step runs at 2500 ms
            // and the second at 2700 ms (4200 - 1500). A scan of 4000 ms or more switches to
            // PREPARE_FINISH now and runs the other step after 200 ms.
            long remainMills = MAX_VISIBLE_FETCH_PROGRESS - elapsedTime;
            if (remainMills > 0) {
                mainHandler.postDelayed(new CountdownRunnable(this, 2), remainMills);
                mainHandler.postDelayed(new PresenterUpdateRunnable(this, 2), 4200L - elapsedTime);
            } else {
                setScanState(SCAN_STATE_PREPARE_FINISH);
                mainHandler.postDelayed(new PresenterRunnable(this, 2), 200);
            }

            // Cleared so later results only refresh the list, with no delay.
            isFirstScan = false;
        }

        fileAdapter.files = fileInfoList;
        // The filtered list is a copy, so filtering and removal work on it without touching files;
        // the current type filter is then applied again.
        fileAdapter.filteredFiles = new ArrayList<>(fileAdapter.files);
        fileAdapter.filterByType(fileAdapter.filterType);
        fileAdapter.notifyDataSetChanged();
        updateDeleteButton();

        // Follows the unfiltered result, not what the type filter leaves.
        emptyView.setVisibility(fileInfoList == null || fileInfoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getScanType() {
        return R.string.title_big_files;
    }

    @Override
    public final void startScan() {
        // Passes only the type and size filter indexes. selectedTimeIndex is not sent.
        presenterDelegate.getPresenter().scanElviFen(selectedTypeIndex, selectedSizeIndex);
    }

    @Override
    public final void onDeleteConfirmed() {
        HashSet<FileInfo> selectedFiles = fileAdapter.selectedFiles;
        ArrayList<FileInfo> filteredFiles = fileAdapter.filteredFiles;
        // Null or empty lists are skipped; the selection is removed from both the filtered list
        // and the full list.
        if (filteredFiles != null && !filteredFiles.isEmpty()) {
            fileAdapter.filteredFiles.removeAll(selectedFiles);
        }
        List<FileInfo> files = fileAdapter.files;
        if (files != null && !files.isEmpty()) {
            fileAdapter.files.removeAll(selectedFiles);
        }
        // Cleared only after both removeAll calls, which use it; clearing first would remove
        // nothing.
        selectedFiles.clear();
        fileAdapter.notifyDataSetChanged();
        // With the selection empty, this disables the button and resets its label.
        updateDeleteButton();

        ActivityCallbacks.showAd(this, "I_ElviFen", null);
    }

    @Override
    public final void finish() {
        // The activity closes only through finishPage, when the ad is skipped or closed.
        ActivityCallbacks.showAd(this, "I_ElviFen", new ActivityCallbacks.Callback() {
            @Override
            public final void onAdSkipped() {
                finishPage();
            }

            @Override
            public final void onAdClosed(Activity activity) {
                finishPage();
            }
        });
    }

    @Override
    public final void dismissConfirmDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDialogFragment");
        // instanceof also covers no fragment being found under the tag.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }
}
