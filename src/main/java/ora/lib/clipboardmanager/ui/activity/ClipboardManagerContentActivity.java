/*
 * Shows one saved clip, passed in the "clip_board_content" intent extra, with its formatted time
 * and text, plus copy and delete buttons and a settings title button. When the intent has no such
 * extra the activity finishes before building any views. The timeTask and loadTask fields hold
 * background tasks; onDestroy cancels each one and detaches its callback. finishCallback closes
 * the screen when a TimeTask reports, and noOpCallback ignores LoadTask completion.
 */
package ora.lib.clipboardmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import activityresult.ActivityResultListener;

import clicklisteners.CopyClickListener;

import clipactions.DeleteButtonListener;
import clipactions.SettingsMenuListener;
import clipactions.TitleBackListener;

import cliptasks.LoadTask;
import cliptasks.TimeTask;

import com.welvelix.common.ui.view.TitleBar;

import format.NumberFormatter;

import java.util.ArrayList;

import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

public class ClipboardManagerContentActivity extends AppBaseActivity implements ActivityResultListener {
    public ClipContent clipContent;
    public TimeTask timeTask;
    public final NoOpCallback noOpCallback = new NoOpCallback();
    public final FinishOnResultCallback finishCallback = new FinishOnResultCallback();
    public LoadTask loadTask;
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_clipboard_manager_content);

        Intent intent = getIntent();
        if (intent != null) {
            // finish() only requests closing, so the return is what stops the view setup that
            // reads clipContent below.
            clipContent = intent.getParcelableExtra("clip_board_content");
            if (clipContent == null) {
                finish();
                return;
            }
        }

        ArrayList<TitleBar.TitleButton> titleItems = new ArrayList<>();
        titleItems.add(new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_setting),
                new TitleBar.ButtonText(io.bidmachine.R.string.settings),
                new SettingsMenuListener(this)));
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.title_clipboard_manager);
        configure.f(new TitleBackListener(this));
        titleBar.titleButtons = titleItems;
        configure.c(1);
        configure.b(true);
        configure.a();

        TextView timeTextView = findViewById(R.id.tv_time);
        TextView contentTextView = findViewById(R.id.tv_content);
        Button copyButton = findViewById(R.id.btn_copy);
        Button deleteButton = findViewById(R.id.btn_delete);

        // clip.time is rendered through NumberFormatter.formatTime with this activity as context.
        timeTextView.setText(NumberFormatter.formatTime(this, clipContent.time));
        contentTextView.setText(clipContent.content);
        copyButton.setOnClickListener(new CopyClickListener(this, 1));
        deleteButton.setOnClickListener(new DeleteButtonListener(this));
    }

    @Override
    public final void onDestroy() {
        if (timeTask != null) {
            // The callback is cleared before cancel so a task that finishes anyway cannot call
            // back into a destroyed activity.
            timeTask.callback = null;
            timeTask.cancel(true);
            timeTask = null;
        }

        if (loadTask != null) {
            loadTask.callback = null;
            loadTask.cancel(true);
            loadTask=null;
        }
        super.onDestroy();
    }

    /**
     * Closes the screen on any TimeTask result, true or false.
     */
    private final class FinishOnResultCallback implements TimeTask.Callback {
        @Override
        public void onTaskFinished(boolean result) {
            finish();
        }
    }

}
