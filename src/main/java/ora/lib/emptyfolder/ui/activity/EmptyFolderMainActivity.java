/*
 * Runs the empty-folder scan screen. onCreate records in preferences that the cleaner was opened,
 * builds the title bar, wires the clean button, the check text and the path list, and then asks
 * for storage permission. startScan starts the presenter's scan along with a scan animation. The
 * presenter reports progress through onFoundCount and the result through onScanFinished. An empty
 * result hands off at once to CleanEmptyFolderActivity with the no-need flag, while a non-empty
 * one fills the path adapter and shows the clean and check controls. The settings screen reads the
 * same "empty_folder" preferences file.
 */
package ora.lib.emptyfolder.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import activityresult.ActivityResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.CleanEmptyFoldersClickListener;
import com.google.android.material.datepicker.ShowPathsOrCloseClickListener;
import com.ironsource.sdk.controller.z_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import utils.DateUtils2;

import emptyfolderadapter.PathAdapter;

import emptyfoldercontract.IEmptyFolderMainPresenter;
import emptyfoldercontract.IEmptyFolderMainView;

import emptyfolderlistener.TitleBarClickListener;

import emptyfoldermodel.EmptyFolderInfo;

import ui.scroller.FastScrollerUtils;

import java.util.ArrayList;
import java.util.List;

import mvpannotation.PresenterBinding;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.emptyfolder.ui.presenter.EmptyFolderMainPresenter;

import storage.manager.ora.R;

@PresenterBinding(EmptyFolderMainPresenter.class)
public class EmptyFolderMainActivity extends BaseScanActivity<IEmptyFolderMainPresenter>
        implements IEmptyFolderMainView, ActivityResultListener {

    public Button mCleanButton;
    public PathAdapter mPathAdapter;
    public TextView mFoundText;
    public TextView mCountText;
    public View mResultView;
    public View mButtonsView;
    public View mPathsView;
    public TextView mCheckText;
    public LottieAnimationView mScanAnimView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks the feature as visited; "has_entered_empty_folder_cleaner" is only ever written as
        // true here.
        SharedPreferences prefs = getSharedPreferences("empty_folder", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putBoolean("has_entered_empty_folder_cleaner", true);
            editor.apply();
        }

        setContentView(R.layout.activity_empty_folder_main);

        ArrayList<TitleBar.TitleButton> titleBarItems = new ArrayList<>();
        // Adds a single title-bar button with the settings icon and label; its click handler is
        // built with this activity.
        titleBarItems.add(new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_notification_clean_setting),
                new TitleBar.ButtonText(io.bidmachine.R.string.settings),
                new z_2(this)));

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        titleBar.titleButtons = titleBarItems;
        // The title-bar back button has its own listener, separate from onBackPressed below.
        configure.setBackClickListener(new TitleBarClickListener(this, 0));
        configure.setTitle(R.string.title_empty_folder_cleaner);
        configure.apply();

        mResultView = findViewById(R.id.v_result);
        mButtonsView = findViewById(R.id.v_buttons);
        mCountText = findViewById(R.id.tv_empty_folders_count);
        mPathsView = findViewById(R.id.v_empty_folder_paths);
        mFoundText = findViewById(R.id.tv_empty_folders_found);
        ThinkRecyclerView pathList = findViewById(R.id.rv_paths);

        mCleanButton = findViewById(R.id.btn_clean);
        // onScanFinished makes this button and the check text visible once folders are found.
        mCleanButton.setOnClickListener(new CleanEmptyFoldersClickListener(this, 1));

        mCheckText = findViewById(R.id.tv_check);
        mCheckText.setOnClickListener(new ShowPathsOrCloseClickListener(this, 1));

        mPathAdapter = new PathAdapter();
        // Fixed size lets RecyclerView skip re-measuring the list when its items change.
        pathList.setHasFixedSize(true);
        pathList.setLayoutManager(new LinearLayoutManager(this));
        pathList.setAdapter(mPathAdapter);
        // Attaches a fast scroller to the path list.
        FastScrollerUtils.attachFastScroller(pathList, true, null);

        // The scan waits for this permission; the onPermissionDenied override below does nothing
        // itself.
        requestStoragePermission();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start reads the tree URI stored as "sdcard_top_tree_url", if one was saved, and
        // asks again for read and write access to it.
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("empty_folder", MODE_PRIVATE);
        String uriSdcardTopTree =
                prefs == null ? null : prefs.getString("sdcard_top_tree_url", null);
        Uri uri = uriSdcardTopTree == null ? null : Uri.parse(uriSdcardTopTree);
        if (uri != null) {
            // takePersistableUriPermission throws SecurityException when no matching grant was
            // offered, so the call is wrapped.
            try {
                getContentResolver().takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (SecurityException e) {
                // No persistable grant is held for the stored URI; continue without it.
            }
        }
    }

    @Override
    public void startScan() {
        // The scan starts before the animation is set up; results arrive later through
        // onFoundCount and onScanFinished.
        mPresenterHolder.getPresenter().scanEmptyFolders();

        // Found here rather than in onCreate; onScanFinished uses this field, so startScan must
        // have run first.
        mScanAnimView = findViewById(R.id.lottie_animation);
        boolean nightMode = DateUtils2.isNightMode(this);
        if (nightMode) {
            mScanAnimView.setImageAssetsFolder(
                    "lottie/empty_folder/scan_empty_folder/images_night");
        } else {
            mScanAnimView.setImageAssetsFolder(
                    "lottie/empty_folder/scan_empty_folder/images");
        }
        mScanAnimView.setAnimation("lottie/empty_folder/scan_empty_folder/data.json");
        mScanAnimView.playAnimation();
    }

    @Override
    public int getScanType() {
        // Returns the title string resource id as the scan type.
        return R.string.title_empty_folder_cleaner;
    }

    @Override
    public void onFoundCount(int count) {
        // Each progress call shows the result area and overwrites the count, e.g. 3 and then 7.
        mResultView.setVisibility(View.VISIBLE);
        mCountText.setText(String.valueOf(count));
    }

    @Override
    public void onScanFinished(List<EmptyFolderInfo> emptyFolders) {
        // The animation is stopped and rewound before the finishing check, so it also stops when
        // the screen is already closing.
        mScanAnimView.cancelAnimation();
        mScanAnimView.setProgress(0);
        if (isFinishing()) {
            return;
        }
        // A null list and an empty list are treated the same.
        if (emptyFolders == null || emptyFolders.isEmpty()) {
            Intent intent = new Intent(this, CleanEmptyFolderActivity.class);
            intent.putExtra("no_need_to_clean_empty_folder", true);
            startActivity(intent);
            // Passing 0, 0 suppresses the transition animation, so the hand-off looks like one
            // screen.
            overridePendingTransition(0, 0);
            finish();
        } else {
            mButtonsView.setVisibility(View.VISIBLE);
            // The final count is taken from the list size and replaces the last progress value.
            mCountText.setText(String.valueOf(emptyFolders.size()));
            mFoundText.setText(getString(R.string.text_msg_empty_folders_found,
                    emptyFolders.size()));
            // Gives the adapter the list object itself, not a copy.
            mPathAdapter.folders = emptyFolders;
            mCleanButton.setVisibility(View.VISIBLE);
            mCheckText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No preparation is done before a scan.
     */
    @Override
    public void onBeforeScan() {
    }

    @Override
    public void onResumeAction() {
    }

    /**
     * Returns null here, where the clean screen returns a fixed key.
     */
    @Override
    public String getResultAdPlacement() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // While the path list panel is open, back closes the panel instead of leaving the screen.
        if (mPathsView.getVisibility() == View.VISIBLE) {
            mPathsView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getBackAdPlacement() {
        return null;
    }

    /** Without file access there is nothing to scan; the base class closes the screen. */
    @Override
    public final void onPermissionDenied() {
    }
}
