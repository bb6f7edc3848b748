package ora.lib.clipboardmanager.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import clipboard.ClipboardController;
import clipboard.ClipboardWatcher;
import clipboard.view.ClipContentView;
import clipboard.view.ClipListView;

import clipdata.ClipboardState;

import im.AppExecutors;

import io.bidmachine.ads.networks.gam.GAMEventHandler;

import logging.Logger;

import mvppresenter.BasePresenter;

import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

/**
 * Shows what the clipboard holds now and the saved history of copied texts, and edits both: a
 * history entry can be put back on the clipboard, renamed or deleted, and everything cleared.
 */
public class ClipboardManagerPresenter extends BasePresenter<ClipListView> implements ClipContentView {
    public static final Logger LOGGER = Logger.forClass(ClipboardManagerPresenter.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The history entry last picked in the list, until the list is shown again. */
    public ClipContent selectedClip;

    private Context context() {
        return getView().getContext().getApplicationContext();
    }

    private ClipboardManager clipboardManager() {
        return ClipboardWatcher.getInstance(context()).clipboardManager;
    }

    /** Reads the clipboard and the history off the main thread; GAMEventHandler shows them. */
    @Override
    public void refreshList() {
        if (getView() == null) {
            return;
        }
        Context context = context();
        ClipboardManager clipboardManager = clipboardManager();
        AppExecutors.executor.execute(() -> {
            String currentText = null;
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(context);
                currentText = text == null ? null : text.toString();
            }
            ArrayList<ClipContent> clips = ClipboardController.getInstance(context).getClips();
            ClipContent currentClip = null;
            for (ClipContent content : clips) {
                if (content.content.equals(currentText)) {
                    currentClip = content;
                    break;
                }
            }
            ClipboardState state = new ClipboardState(currentText, currentClip, clips);
            handler.post(() -> new GAMEventHandler(this, 0).accept(state));
        });
    }

    /** Opens the picked history entry's detail screen. */
    @Override
    public void showContentDetail(ClipContent clipContent) {
        if (getView() == null) {
            return;
        }
        selectedClip = clipContent;
        Context context = getView().getContext();
        context.startActivity(new Intent(context, ClipboardManagerContentActivity.class)
                .putExtra("clip_board_content", clipContent));
    }

    /** Deletes the whole history behind the view's progress step, then shows its finish step. */
    public void clearHistory(ArrayList<ClipContent> clips) {
        if (getView() == null) {
            return;
        }
        Context context = context();
        getView().showMessage("clear_all_clip_record");
        AppExecutors.executor.execute(() -> {
            for (ClipContent clip : clips) {
                ClipboardController.getInstance(context).deleteClip(clip.id);
            }
            handler.post(() -> {
                if (getView() != null) {
                    getView().finishView();
                    refreshList();
                }
            });
        });
    }

    /** Empties the clipboard; the history stays. */
    @Override
    public void clearContent() {
        if (getView() == null) {
            return;
        }
        ClipboardManager clipboardManager = clipboardManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip();
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        refreshList();
    }

    /** Changes a history entry's text; if it is on the clipboard, the clipboard changes too. */
    @Override
    public void renameContent(ClipContent clipContent, String editText) {
        if (getView() == null) {
            return;
        }
        Context context = context();
        ClipboardManager clipboardManager = clipboardManager();
        boolean onClipboard = false;
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).coerceToText(context);
            onClipboard = text != null && text.toString().equals(clipContent.content);
        }
        clipContent.content = editText;
        boolean copyBack = onClipboard;
        AppExecutors.executor.execute(() -> {
            ClipboardController.getInstance(context).updateClip(clipContent.id, editText);
            handler.post(() -> {
                // After the record changed, so the watcher finds the text already recorded.
                if (copyBack) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("clip", editText));
                }
                refreshList();
            });
        });
    }

    @Override
    public void deleteContent(ClipContent clipContent) {
        if (getView() == null) {
            return;
        }
        Context context = context();
        AppExecutors.executor.execute(() -> {
            if (!ClipboardController.getInstance(context).deleteClip(clipContent.id)) {
                LOGGER.warn("Fail to delete clip " + clipContent.id, null);
            }
            handler.post(this::refreshList);
        });
    }

    @Override
    public void dismissSelection() {
        selectedClip = null;
    }

    @Override
    public void onStart() {
        refreshList();
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
    }
}
