package ora.lib.screenshotclean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;

import mvpannotation.RequiresPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.screenshotclean.model.Screenshot;
import ora.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;

import screenshotcontract.MainPresenterContract;
import screenshotcontract.MainViewContract;

import screenshotmodel.ScreenshotGroup;

import storage.manager.ora.R;

/**
 * The screenshots on the device by day: the user picks some and moves them to the recycle bin.
 */
@RequiresPresenter(ScreenshotMainPresenter.class)
public class ScreenshotMainActivity extends AppBaseActivity<MainPresenterContract> implements MainViewContract {

    public LinearLayout groupsView;
    public TextView summaryView;
    public Button deleteButton;
    public final ArrayList<Screenshot> selected = new ArrayList<>();
    /** How many screenshots the running delete moves, as the presenter gave it. */
    public int deleteTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_screenshot_clean);
        configure.setOnBackClickListener(v -> finish());
        configure.apply();
        groupsView = findViewById(R.id.ll_groups);
        summaryView = findViewById(R.id.tv_summary);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                Toast.makeText(this, R.string.toast_select_screenshots, Toast.LENGTH_SHORT).show();
                return;
            }
            presenterDelegate.getPresenter().deleteScreenshots(new ArrayList<>(selected));
        });
        findViewById(R.id.btn_recycle_bin).setOnClickListener(v ->
                startActivity(new Intent(this, ScreenshotRecycleBinActivity.class)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Screenshots restored from the bin show again on return.
        presenterDelegate.getPresenter().loadScreenshots(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        summaryView.setText(R.string.loading);
    }

    @Override
    public void showScreenshotGroups(ArrayList groups, long totalSize) {
        groupsView.removeAllViews();
        selected.clear();
        int count = 0;
        for (Object item : groups) {
            ScreenshotGroup group = (ScreenshotGroup) item;
            TextView title = new TextView(this);
            title.setText(group.title);
            groupsView.addView(title);
            for (Screenshot screenshot : group.screenshots) {
                CheckBox box = new CheckBox(this);
                box.setText(new File(screenshot.path).getName());
                box.setOnCheckedChangeListener((view, checked) -> {
                    if (checked) {
                        selected.add(screenshot);
                    } else {
                        selected.remove(screenshot);
                    }
                });
                groupsView.addView(box);
                count++;
            }
        }
        summaryView.setText(getResources().getQuantityString(R.plurals.text_screenshots_found, count, count,
                Formatter.formatShortFileSize(this, totalSize)));
    }

    @Override
    public void showDeleteProgress(int total) {
        deleteButton.setEnabled(false);
        deleteTotal = total;
        summaryView.setText(getString(R.string.text_deleting_progress, 0, total));
    }

    @Override
    public void updateDeleteProgress(int done) {
        summaryView.setText(getString(R.string.text_deleting_progress, done, deleteTotal));
    }

    @Override
    public void dismissDeleteProgress() {
        deleteButton.setEnabled(true);
    }
}
