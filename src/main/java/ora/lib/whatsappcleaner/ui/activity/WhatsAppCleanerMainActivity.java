package ora.lib.whatsappcleaner.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cleanermanager.WhatsAppCleanerController;

import cleanermodel.ScanResult;

import fenbevex.view.ProgressView;

import io.bidmachine.ViewActionHandler;

import logging.Logger;

import mvp.PresenterBinding;

import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter;

import storage.manager.ora.R;

/**
 * The WhatsApp cleaner: scans WhatsApp's junk and cleans it, and shows the size of each media kind;
 * a kind opens its files on their own screen, and the recycle bin is one tap away.
 */
@PresenterBinding(WhatsAppCleanerMainPresenter.class)
public class WhatsAppCleanerMainActivity extends ThemedBaseActivity<WhatsAppCleanerMainPresenter> implements ProgressView {
    public static final Logger LOGGER = Logger.forClass(WhatsAppCleanerMainActivity.class);

    public ScanResult scanResult;
    public View scanningView;
    public View resultView;
    public TextView sizeText;
    public TextView countText;
    public Button cleanButton;
    /** One row a media kind, in the order of WhatsAppCleanerController.KIND_PATHS. */
    public final ArrayList<TextView> kindViews = new ArrayList<>();
    private static final int[] KIND_NAMES = {R.string.image, R.string.video, R.string.voice_notes, R.string.audio, R.string.document};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner_main);
        List<TitleBar.TitleButton> buttons = new ArrayList<>();
        buttons.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_recycle_bin),
                new TitleBar.ButtonText(R.string.title_recycle_bin), new ViewActionHandler(this)));
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_whatsapp_cleaner);
        configure.titleBar.titleButtons = buttons;
        configure.setOnBackClickListener(v -> finish());
        configure.apply();

        scanningView = findViewById(R.id.v_scanning);
        resultView = findViewById(R.id.v_result);
        sizeText = findViewById(R.id.tv_size);
        countText = findViewById(R.id.tv_count);
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(v -> {
            if (scanResult != null && !scanResult.items.isEmpty()) {
                cleanButton.setEnabled(false);
                presenterDelegate.getPresenter().showResultItem(scanResult);
            }
        });
        ViewGroup kinds = findViewById(R.id.ll_kinds);
        for (int kind = 0; kind < KIND_NAMES.length; kind++) {
            TextView row = new TextView(this);
            row.setTextSize(16);
            row.setPadding(24, 24, 24, 24);
            row.setText(KIND_NAMES[kind]);
            int opened = kind;
            row.setOnClickListener(v -> openJunkMessages(opened));
            kinds.addView(row);
            kindViews.add(row);
        }
        scanningView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        presenterDelegate.getPresenter().showCompleted();
    }

    private void openJunkMessages(int kind) {
        ArrayList<String> folders = new ArrayList<>();
        for (File dir : WhatsAppCleanerController.getInstance(this).getKindDirs(kind)) {
            folders.add(dir.getAbsolutePath());
        }
        Intent intent = new Intent(this, WhatsAppCleanerJunkMessageActivity.class);
        intent.putStringArrayListExtra("folders", folders);
        startActivity(intent);
    }

    /** The scan is done: shows the junk's size and number of files, and each media kind's size. */
    @Override
    public void showScanResult(ScanResult result) {
        scanResult = result;
        scanningView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        sizeText.setText(Formatter.formatShortFileSize(this, result.totalSize));
        countText.setText(getResources().getQuantityString(R.plurals.files_count, result.items.size(), result.items.size()));
        cleanButton.setEnabled(!result.items.isEmpty());
        for (int kind = 0; kind < kindViews.size(); kind++) {
            kindViews.get(kind).setText(getString(R.string.whatsapp_kind_size, getString(KIND_NAMES[kind]),
                    Formatter.formatShortFileSize(this, result.kindSizes[kind])));
        }
    }

    /** The files were moved to the recycle bin. */
    @Override
    public void showCleanResult(int deletedCount) {
        Toast.makeText(this, getResources().getQuantityString(R.plurals.files_cleaned, deletedCount, deletedCount), Toast.LENGTH_SHORT).show();
        scanResult = new ScanResult(new ArrayList<>(), 0, scanResult.kindSizes);
        showScanResult(scanResult);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
