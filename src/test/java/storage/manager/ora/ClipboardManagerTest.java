package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import clipboard.ClipboardController;
import clipboard.ClipboardWatcher;
import hx.ClipboardHelper;
import ora.clean.record.FeatureAvailability;
import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The clipboard manager lists what the watcher recorded, opens, edits, deletes and clears it. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardManagerTest {
    private Context app;
    private ClipboardManager clipboard;

    @Before
    public void setUp() throws Exception {
        TestDevice.forgetInstances(ClipboardHelper.class, ClipboardWatcher.class, ClipboardController.class);
        app = ApplicationProvider.getApplicationContext();
        clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The application's start turns the monitor on; the singletons above kept an earlier test's.
        ClipboardHelper.getInstance(app).monitor.start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ClipboardManagerActivity openList() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FeatureAvailability.dialog("clipboard_manager", host, null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ClipboardManagerActivity list = Robolectric.buildActivity(ClipboardManagerActivity.class, intent).setup().get();
        RecentAppTest.settle();
        return list;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View click(Activity activity, String text) {
        RecentAppTest.screen(activity);
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // A row's text is inside the row that takes the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private List<String> history() {
        List<String> texts = new ArrayList<>();
        for (ClipContent clip : ClipboardController.getInstance(app).getClips()) {
            texts.add(clip.content);
        }
        return texts;
    }

    @Test
    public void listsTheCurrentClipAndTheHistory() throws Exception {
        copy("first note");
        copy("second note");
        ClipboardManagerActivity list = openList();
        assertEquals("second note", list.contentText.getText().toString());
        List<String> shown = RecentAppTest.screen(list);
        assertTrue(shown.toString(), shown.contains("first note"));
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        // Monitoring is on: nothing offers to turn it on.
        assertFalse(list.findViewById(R.id.btn_enable).isShown());
        assertEquals(List.of("second note", "first note"), history());
    }

    @Test
    public void opensEditsAndDeletesAClip() throws Exception {
        copy("old address");
        copy("draft");
        copy("phone 555");
        ClipboardManagerActivity list = openList();

        // A row's menu deletes it.
        click(list, "draft");
        PopupMenu rowMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(rowMenu).getOnMenuItemClickListener().onMenuItemClick(rowMenu.getMenu().findItem(1));
        RecentAppTest.settle();
        assertEquals(List.of("phone 555", "old address"), history());
        assertFalse(RecentAppTest.screen(list).contains("draft"));

        // The current clip is edited from the list screen.
        list.editButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment edit = (DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag("EditClipContentDialogFragment");
        AlertDialog dialog = (AlertDialog) edit.getDialog();
        ((EditText) dialog.findViewById(R.id.et_clip_content)).setText("phone 556");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecentAppTest.settle();
        assertEquals("phone 556", list.contentText.getText().toString());
        assertEquals("phone 556", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(history().contains("phone 556"));

        // A history row opens its detail screen, whose delete removes it.
        click(list, "old address");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ClipboardManagerContentActivity.class.getName(), detail.getComponent().getClassName());
        ClipboardManagerContentActivity content =
                Robolectric.buildActivity(ClipboardManagerContentActivity.class, detail).setup().get();
        assertTrue(RecentAppTest.screen(content).contains("old address"));
        content.findViewById(R.id.btn_delete).performClick();
        RecentAppTest.settle();
        assertTrue(content.isFinishing());
        assertEquals(List.of("phone 556"), history());
    }

    @Test
    public void clearAllShowsItsProgressAndFinishSteps() throws Exception {
        copy("one");
        copy("two");
        copy("three");
        ClipboardManagerActivity list = openList();
        click(list, app.getString(R.string.clear_all));
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag("ConfirmClearDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.progressDialog);
        assertTrue(list.progressDialog.isAdded());
        String done = app.getString(R.string.dialog_msg_clear_all_history_complete);
        for (long end = System.nanoTime() + 10_000_000_000L;
                !done.contentEquals(list.progressDialog.messageTextView.getText()) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertEquals(done, list.progressDialog.messageTextView.getText().toString());
        RecentAppTest.settle();
        assertTrue(history().isEmpty());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertTrue(RecentAppTest.screen(list).contains(app.getString(R.string.text_clipboard_history_empty)));
    }

    @Test
    public void editWithAnEmptyClipboardAndMonitoringOffChangeNothing() throws Exception {
        ClipboardManagerActivity list = openList();
        assertEquals(app.getString(R.string.text_no_clipboard_content), list.contentText.getText().toString());
        list.editButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getSupportFragmentManager().findFragmentByTag("EditClipContentDialogFragment"));

        // Monitoring switched off in the settings records nothing and the list asks to turn it on.
        ClipboardManagerSettingsActivity settings =
                Robolectric.buildActivity(ClipboardManagerSettingsActivity.class).setup().get();
        click(settings, app.getString(R.string.text_monitor_clipboard));
        copy("secret");
        assertTrue(history().isEmpty());
        list = openList();
        assertEquals(View.VISIBLE, list.enableLayout.getVisibility());
        list.findViewById(R.id.btn_enable).performClick();
        copy("secret");
        assertEquals(List.of("secret"), history());
        assertFalse(list.enableLayout.getVisibility() == View.VISIBLE);
    }
}
