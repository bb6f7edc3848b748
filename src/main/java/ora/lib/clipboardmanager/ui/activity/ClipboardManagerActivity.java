/*
 * Runs the clipboard manager screen: the current clipboard text with clear and edit buttons, a
 * list of saved clips with an empty view, and a banner offering to turn monitoring on when the
 * saved preference has it off. setPresenter receives a ClipboardState and redraws all of these in
 * one pass. Clearing all history is two steps: showMessage opens a progress dialog and stores it,
 * then finishView swaps it for a completion message once its minimum display time has passed and
 * shows an interstitial. Leaving the screen is also routed through the same interstitial placement
 * before the page closes.
 */
package ora.lib.clipboardmanager.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adtype.AdType;

import ads.ActivityCallbacks;

import activityresult.ActivityResultListener;
import ads.AdManager;

import clicklisteners.EnableClickListener;

import clipadapter.ClipAdapter;

import clipboard.view.ClipContentView;
import clipboard.view.ClipListView;

import clipdata.ClipboardState;

import com.applovin.impl.CloseClipboardOrSelectAllPhotosClickListener;
import com.applovin.impl.ClearClipboardClickListener;
import com.applovin.impl.OpenClipboardSettingsClickListener;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import fragmentutil.ArgumentsHelper;

import io.bidmachine.ClearClipboardHistoryClickListener;

import java.util.ArrayList;

import mvp.PresenterBinding;

import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import runnables.DialogMessageRunnable;

import storage.manager.ora.R;

/**
 * The annotation names ClipboardManagerPresenter as the presenter class bound to this view.
 */
@PresenterBinding(ClipboardManagerPresenter.class)
public class ClipboardManagerActivity extends AppBaseActivity<ClipContentView> implements ClipListView, ActivityResultListener {
    public TextView contentText;
    public Button clearButton;
    public ThinkRecyclerView recyclerView;
    public View emptyView;
    public Button editButton;
    public LinearLayout enableLayout;
    /**
     * Its clips list is replaced on each setPresenter call and set to null in onDestroy.
     */
    public ClipAdapter adapter;

    public static final int DEFAULT_ID = 0;

    /**
     * One instance is handed to the adapter so that row handlers such as ClipContentActionListener
     * can reach this activity.
     */
    public final AdapterListener listener = new AdapterListener(this);

    /**
     * Written by showMessage and read by finishView without a null check, so showMessage must run
     * before finishView.
     */
    public ProgressDialogFragment progressDialog;

    /**
     * Null while the clipboard text is empty, otherwise the currentClip from the last
     * ClipboardState.
     */
    public ClipContent currentClip;

    @Override
    public final void showMessage(String msg) {
        Context context=getApplicationContext();
        ProgressDialogFragment.Parameter parameter=new ProgressDialogFragment.Parameter();
        parameter.id = msg;
        parameter.message = context.getString(R.string.clearing);
        ProgressDialogFragment progressDialogFragment= new ProgressDialogFragment();
        ArgumentsHelper.setParcelableArgument("parameter", parameter, progressDialogFragment);
        // No listener is attached, so the dialog reports nothing back to this activity.
        progressDialogFragment.listener = null;
        progressDialog =progressDialogFragment;
        progressDialogFragment.show(this,"dialog_clear_all_clip_record");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while clipboard
        // text is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_clipboard_manager);

        // Preloads the "I_ClipBoard" interstitial, the same placement that finishView and finish
        // later show.
        AdManager.getInstance().preload(AdType.Interstitial, "I_ClipBoard");

        ArrayList<TitleBar.TitleButton> titleItems = new ArrayList<>();
        titleItems.add(new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_setting),
                new TitleBar.ButtonText(io.bidmachine.R.string.settings),
                new OpenClipboardSettingsClickListener(this)));
        titleItems.add(new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(),
                new TitleBar.ButtonText(R.string.clear_all),
                new ClearClipboardHistoryClickListener(this)));

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.title_clipboard_manager);
        configure.f(new CloseClipboardOrSelectAllPhotosClickListener(this, 1));
        titleBar.titleButtons = titleItems;
        configure.c(2);
        configure.b(true);
        configure.a();

        contentText = findViewById(R.id.tv_current_clipboard);
        contentText.setMovementMethod(new ScrollingMovementMethod());
        clearButton = findViewById(R.id.btn_clear);
        // The clear button stays disabled until setPresenter sees non-empty clipboard text.
        clearButton.setOnClickListener(new ClearClipboardClickListener(this, 2));

        recyclerView = findViewById(R.id.rv_main);
        recyclerView.setHasFixedSize(true);
        // The adapter gets this activity as its context and the shared listener before it is
        // attached to the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ClipAdapter();
        adapter.context=this;
        adapter.listener=listener;
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.v_empty_view);
        editButton = findViewById(R.id.btn_edit);
        // Like the clear button, the edit button is enabled or disabled by setPresenter.
        editButton.setOnClickListener(new clipactions.EditButtonListener(this, 0));

        enableLayout = findViewById(R.id.ll_enable);
        Button enableButton = findViewById(R.id.btn_enable);
        enableButton.setOnClickListener(new EnableClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        if(adapter!=null){
            // Dropping the list lets the adapter stop holding the clips after the screen is gone.
            adapter.clips=null;
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        // A missing key counts as enabled, so on a fresh install the banner is hidden; only an
        // explicit false stored by the settings screen shows it.
        if (sharedPreferences == null || sharedPreferences.getBoolean("clipboard_manager_enabled", true)) {
            enableLayout.setVisibility(View.GONE);
            return;
        }
        enableLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setPresenter(ClipboardState state) {
        // An empty or null currentText selects the no-content branch, no matter what
        // state.currentClip holds.
        String content=state.currentText;
        ArrayList<ClipContent> clips=state.clips;
        if(TextUtils.isEmpty(content)){
            currentClip=null;
            contentText.setText(getString(R.string.text_no_clipboard_content));
            contentText.setTextColor(ColorCompat.getColor(this, R.color.th_text_gray));
            clearButton.setEnabled(false);
            editButton.setEnabled(false);
        }else{
            currentClip = state.currentClip;
            contentText.setText(state.currentText);
            contentText.setTextColor(ColorCompat.getColor(this, R.color.text_title));
            clearButton.setEnabled(true);
            editButton.setEnabled(true);
        }
        // Clears any selection before the list data is swapped.
        m.a().dismissSelection();
        adapter.clips=clips;
        adapter.notifyDataSetChanged();
        // state.clips must be non-null here; an empty list shows the empty view and hides the
        // list.
        if (clips.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void finishView() {
        ProgressDialogFragment dialog = progressDialog;
        String message = getString(R.string.dialog_msg_clear_all_history_complete);
        DialogMessageRunnable showResult = new DialogMessageRunnable(1, dialog, message);
        // Keep the progress dialog up for its minimum display time before showing the result
        if (dialog.parameter.minShowTime > 0L) {
            long elapsed = SystemClock.elapsedRealtime() - dialog.showTime;
            if (elapsed > 0L && elapsed < dialog.parameter.minShowTime) {
                new Handler().postDelayed(showResult, dialog.parameter.minShowTime - elapsed);
            } else {
                showResult.run();
            }
        } else {
            showResult.run();
        }
        // The ad is requested right away with no callback; it does not wait for a delayed message.
        ActivityCallbacks.showAd(this, "I_ClipBoard", null);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void finish() {
        ActivityCallbacks.showAd(this, "I_ClipBoard", new ActivityCallbacks.Callback() {
            @Override
            public void onComplete() {
                ClipboardManagerActivity.this.finishPage();
            }

            @Override
            public void onClose(Activity activity) {
                ClipboardManagerActivity.this.finishPage();
            }
        });
    }

    /**
     * Dialog for editing the current clip: it reads the text from the "current_clip_content"
     * argument, and the apply handler receives the EditText so it can read the edited value.
     */
    public static class EditClipContentDialogFragment extends c_2.c_3<ClipboardManagerActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            String contentText=getArguments().getString("current_clip_content");

            View view = View.inflate(getContext(), R.layout.dialog_edit_current_clip_content, null);
            EditText contentEdit = view.findViewById(R.id.et_clip_content);
            contentEdit.setText(contentText);
            c_2.a_2 builder = new c_2.a_2(getContext());
            builder.y = view;
            builder.g(R.string.edit);
            builder.d(io.bidmachine.R.string.cancel, new clipactions.EditCancelListener(this));
            builder.e(R.string.apply, new clipactions.EditApplyListener(this, contentEdit), true);
            return builder.a();
        }
    }

    /**
     * Dialog asking to confirm deletion of all history; only the delete button has a handler,
     * which is ConfirmDeleteListener.
     */
    public static class ConfirmClearDialogFragment extends c_2.c_3<ClipboardManagerActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            c_2.a_2 builder = new c_2.a_2(getContext());
            builder.g(R.string.dialog_title_confirm_to_delete);
            // The message string holds HTML markup, so it is parsed with Html.fromHtml before
            // display.
            builder.j = Html.fromHtml(getString(R.string.dialog_msg_delete_all_history));
            builder.d(io.bidmachine.R.string.cancel, null);
            builder.e(R.string.delete, new clipactions.ConfirmDeleteListener(this), true);
            return builder.a();
        }
    }

    /**
     * Its activity field is package-private and is read directly by ClipContentActionListener.
     */
    public class AdapterListener{
        ClipboardManagerActivity activity;
        AdapterListener(ClipboardManagerActivity activity){
            this.activity = activity;
        }
    }

}
