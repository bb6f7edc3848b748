/*
 * Runs the file shredder screen, which switches between a welcome panel, a list of chosen files
 * and an empty panel. onCreate wires the views, the buttons and the intro text with its two link
 * spans, and records the entry time on a fresh start. addFiles skips paths already listed, puts
 * new files at the top, then updates the title bar and the panels through updateSelectionView.
 * openDocumentPicker opens the system document picker through a launcher registered when the
 * activity is constructed.
 */
package ora.lib.fileshredder.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activityresult.ActivityResultListener;
import ads.AdManager;

import callbacks.DocumentPickerResultCallback;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fragmentargs.FragmentArguments;

import io.bidmachine.ToolkitFeatureClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listeners.DeveloperActionHandler;
import app.listeners.FinishActivityClickListener;

import mvpbinding.PresenterBinding;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.fileshredder.ui.presenter.FileShredderMainPresenter;

import ui.scroller.FastScrollerUtils;

import shreddercontract.FileShredderMainActions;
import shreddercontract.FileShredderMainView;

import shreddermodel.ShredFileInfo;

import shredder.listener.DataRecoveryLinkSpan;
import shredder.listener.DispatchClickListener;
import shredder.listener.LazyDeletionLinkSpan;
import shredder.listener.ShredConfirmClickListener;
import shredder.listener.StartShredClickListener;

import ui.shred.ShredAdapter;

import storage.manager.ora.R;

@PresenterBinding(FileShredderMainPresenter.class)
public class FileShredderMainActivity extends BaseScanActivity<FileShredderMainActions> implements FileShredderMainView, ActivityResultListener {
    public View welcomeView;
    public View selectFileView;
    public View emptyView;
    public Button startButton;
    public Button shredButton;
    public RecyclerView recyclerView;
    public ShredAdapter adapter;
    /**
     * Holds the Add button. It is built in onCreate but only assigned to the title bar in
     * addFiles.
     */
    public ArrayList titleBarItems;
    public TitleBar titleBar;
    public TextView contentText;
    /**
     * Serves as list index 0, as the transparent highlight color and as the DispatchClickListener
     * argument.
     */
    public static final int DEFAULT_VALUE=0;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView((int) R.layout.activity_file_shredder_main);
        titleBarItems = new ArrayList();
        titleBarItems.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_add), new TitleBar.ButtonText(R.string.add),
                new DeveloperActionHandler(this)));

        titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackClickListener(new FinishActivityClickListener(this, 3));
        configure.setTitle(R.string.title_file_shredder);

        configure.apply();
        welcomeView = findViewById(R.id.v_welcome);
        contentText = findViewById(R.id.tv_content);

        selectFileView = findViewById(R.id.v_select_file);

        emptyView = findViewById(R.id.v_empty);

        startButton = findViewById(R.id.btn_start);
        shredButton = findViewById(R.id.btn_shred);

        requestStoragePermission();
        
        this.recyclerView = findViewById(R.id.recyclerview);
        ShredAdapter shredAdapter = new ShredAdapter(new ToolkitFeatureClickListener(this));
        this.adapter = shredAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);

        startButton.setOnClickListener(new StartShredClickListener(this));
        shredButton.setOnClickListener(new ShredConfirmClickListener(this));
        findViewById(R.id.btn_select_files).setOnClickListener(new DispatchClickListener(this, DEFAULT_VALUE));
        FastScrollerUtils.attachFastScroller(this.recyclerView, true, null);
        // Both phrases are formatted into the intro sentence and then found in it, so each one can
        // carry its own link span.
        String lazyDeletionText = getString(R.string.text_lazy_deletion);
        String recoveredText = getString(R.string.text_recovered);
        String introText = getString(R.string.text_file_shredder_introducing, lazyDeletionText, recoveredText);
        SpannableString spannableString = new SpannableString(introText);
        // indexOf finds the first match. For example, a 13-character phrase found at index 40 is
        // spanned from 40 to 53, with the end exclusive.
        int lazyStart = introText.indexOf(lazyDeletionText);
        int lazyEnd = lazyDeletionText.length() + lazyStart;
        int recoveredStart = introText.indexOf(recoveredText);
        int recoveredEnd = recoveredText.length() + recoveredStart;

        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not extend the
        // span.
        spannableString.setSpan(new LazyDeletionLinkSpan(this), lazyStart, lazyEnd, 33);
        spannableString.setSpan(new DataRecoveryLinkSpan(this), recoveredStart, recoveredEnd, 33);

        this.contentText.setText(spannableString);
        // A highlight color of 0 is fully transparent, so tapping a link leaves no colored box.
        // LinkMovementMethod is what makes the spans respond to taps.
        this.contentText.setHighlightColor(DEFAULT_VALUE);
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());



        // This runs only on a fresh start, so recreation, such as a rotation, leaves the stored
        // entry time unchanged.
        if (bundle == null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("file_shredder", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit == null) {
                return;
            }
            edit.putLong("last_enter_file_shredder_time", currentTimeMillis);
            edit.apply();
        }
    }
    

    @Override
    public final void addFiles(List<ShredFileInfo> list) {
        boolean isNew;
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each incoming file is checked against the list by path. Because items grows as files are
        // added, duplicates within the same input are also skipped. Example: items [a] with input
        // [b, a, c] gives [c, b, a], newest first.
        for (ShredFileInfo shredFileInfo : list) {
            ShredAdapter shredAdapter = this.adapter;
            ArrayList items = shredAdapter.items;
            Iterator iterator = items.iterator();
            while (true) {
                // isNew is reset before each comparison and stays true only when the iterator runs
                // out without a path match.
                isNew = true;
                if (!iterator.hasNext()) {
                    break;
                } else if (shredFileInfo.path.equals(((ShredFileInfo) iterator.next()).path)) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                items.add(DEFAULT_VALUE, shredFileInfo);
                shredAdapter.notifyItemInserted(DEFAULT_VALUE);
            }
        }
        // Assigns the Add button list to the title bar and redraws it. This also runs when every
        // incoming path was a duplicate.
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.titleBar.titleButtons = this.titleBarItems;
        titleBar.refresh();
        this.updateSelectionView();
        // Scrolls to the top, where the new files were inserted.
        this.recyclerView.scrollToPosition(0);
    }

    @Override
    public final void onPermissionDenied() {
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onResumeAction() {
    }
    
    @Override
    public final void startScan()
    {
        this.startButton.setEnabled(true);
    }

    @Override
    public final void showLoadingDialog() {
        Context applicationContext = this.getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(io.bidmachine.R.string.loading);
        // Back can cancel the dialog, but a touch outside cannot.
        parameter.cancelable = true;
        parameter.cancelOnTouchOutside = false;
        parameter.title = null;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        FragmentArguments.put("parameter", parameter, progressDialogFragment);
        progressDialogFragment.listener = null;
        // hideLoadingDialog looks the dialog up by this tag, so the two must match.
        progressDialogFragment.show(this, "progress_dialog_loading");
    }

    @Override
    public final void hideLoadingDialog() {
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("progress_dialog_loading");
        // The lookup returns null when the dialog was never shown or is already gone, so calling
        // hide a second time does nothing.
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissSafely(this);
        }
    }

    


    public final void openDocumentPicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // Accepts any MIME type, and ALLOW_MULTIPLE lets the user return several documents at
        // once.
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and FLAG_GRANT_WRITE_URI_PERMISSION (2)
        // for the returned document URIs.
        intent.addFlags(3);
        documentPickerLauncher.launch(intent);
        AdManager.getInstance().skipNextAd();
    }

    public final void updateSelectionView() {
        int size = adapter.items.size();
        // The welcome panel is hidden whatever the count.
        welcomeView.setVisibility(View.GONE);
        // With files, the list shows at once and the button text carries the count. For example, 3
        // files formats text_shred_button with 3.
        if (size != 0) {
            emptyView.setVisibility(View.GONE);
            selectFileView.setVisibility(View.VISIBLE);
            shredButton.setText(getString(R.string.text_shred_button, Integer.valueOf(size)));
            return;
        }
        // With no files, the list fades out over 250 ms, then the empty panel fades in over
        // another 250 ms.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(selectFileView, View.ALPHA, 1.0f, 0.0f);
        fadeOut.setDuration(250);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                selectFileView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // Alpha is restored after hiding, so the list is fully visible the next time it is
                // shown.
                selectFileView.setAlpha(1.0f);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(emptyView, View.ALPHA, 0.0f, 1.0f);
                fadeIn.setDuration(250);
                fadeIn.start();
            }
        });
        fadeOut.start();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Picker results go to DocumentPickerResultCallback.
     */
    public final ActivityResultLauncher<Intent> documentPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DocumentPickerResultCallback(this));

    @Override
    public final String getBackAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final int getScanType() {
        return R.string.title_file_shredder;
    }
}
