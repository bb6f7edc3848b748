package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.app.job.JobScheduler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Modifier;

import browserdb.DatabaseProvider;

import downloadmodel.DownloadItem;

import manager.BookmarkManager;
import manager.DownloadManager;
import manager.HistoryManager;
import manager.TabManager;

import adapter.TabsAdapter;

import im.AppExecutors;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ora.lib.securebrowser.ui.activity.DownloadItemActionListener;
import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import ora.lib.securebrowser.service.WebBrowserHouseKeepService;
import ora.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserDeveloperActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import popup.MenuPopup;

import tabs.TabFragment;

/** The secure browser: addresses and searches typed by the user, tabs, bookmarks, downloads. */
@RunWith(RobolectricTestRunner.class)
public class SecureBrowserTest {

    /** Each test's device starts with no browser data: the browser's singletons are made anew. */
    @Before
    public void forgetBrowserData() throws Exception {
        // The address screen filters the history on RxJava's io scheduler: run it on the
        // executor that settle() waits for.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(AppExecutors.EXECUTOR));
        for (Class<?> type : new Class<?>[] {TabManager.class, BookmarkManager.class, HistoryManager.class,
                DownloadManager.class, DatabaseProvider.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // FileProvider keeps the folders of the first test that shared a file; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the browser's background tasks and what they post back until nothing is left. */
    static void settle() {
        TestDevice.settle(Duration.ZERO);
    }

    static WebBrowserActivity openBrowser() {
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        settle();
        return browser;
    }

    static TabFragment currentTab(WebBrowserActivity browser) {
        TabFragment tab = (TabFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.getTabFragmentTag(browser.currentTabId));
        assertNotNull(tab);
        return tab;
    }

    /** Opens the screen the browser launched for a result, lets the test act on it, hands the result back. */
    static <T extends Activity> T launched(WebBrowserActivity browser, Class<T> type) {
        Intent intent = shadowOf(browser).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    static void returnTo(WebBrowserActivity browser, Activity screen) {
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(browser).getNextStartedActivityForResult().intent;
        shadowOf(browser).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Types into the address screen that the address bar opens. */
    static void type(WebBrowserActivity browser, String text) {
        currentTab(browser).searchView.urlView.performClick();
        WebBrowserEditUrlActivity editor = launched(browser, WebBrowserEditUrlActivity.class);
        EditText input = editor.findViewById(R.id.et_url);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
        returnTo(browser, editor);
    }

    /** What the device's web engine reports while the page the tab asked for loads. */
    static String loadPage(TabFragment tab, String title) {
        WebView webView = tab.webView;
        ShadowWebView shadow = shadowOf(webView);
        String url = shadow.getLastLoadedUrl();
        shadow.pushEntryToHistory(url);
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        shadow.getWebChromeClient().onReceivedTitle(webView, title);
        shadow.getWebViewClient().onPageFinished(webView, url);
        settle();
        return webView.getUrl();
    }

    static View toolbarButton(TabFragment tab, int index) {
        return tab.toolbar.getChildAt(index);
    }

    @Test
    public void typedAddressesAndSearchWordsLoadAndAreRecorded() {
        WebBrowserActivity browser = openBrowser();
        type(browser, "example.com");
        TabFragment tab = currentTab(browser);
        assertEquals("http://example.com", loadPage(tab, "Example Domain"));
        assertEquals("http://example.com", tab.searchView.urlView.getText().toString());

        type(browser, "cheap flights");
        assertEquals("https://www.google.com/search?q=cheap+flights", loadPage(currentTab(browser), "cheap flights"));

        type(browser, "red shoes");
        assertEquals("https://www.google.com/search?q=red+shoes", loadPage(currentTab(browser), "red shoes"));

        // Back goes to the page before; forward and reload act on the tab's page.
        toolbarButton(currentTab(browser), 0).performClick();
        assertEquals("https://www.google.com/search?q=cheap+flights", currentTab(browser).webView.getUrl());
        toolbarButton(currentTab(browser), 2).performClick();
        assertEquals(1, shadowOf(currentTab(browser).webView).getReloadInvocations());

        // The visited pages are offered again on the address screen.
        currentTab(browser).searchView.urlView.performClick();
        WebBrowserEditUrlActivity editor = launched(browser, WebBrowserEditUrlActivity.class);
        EditText input = editor.findViewById(R.id.et_url);
        input.setText("exam");
        settle();
        RecyclerView history = editor.findViewById(R.id.rv_history);
        assertTrue(history.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anEmptyAddressOpensNothing() {
        WebBrowserActivity browser = openBrowser();
        currentTab(browser).searchView.urlView.performClick();
        WebBrowserEditUrlActivity editor = launched(browser, WebBrowserEditUrlActivity.class);
        EditText input = editor.findViewById(R.id.et_url);
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.clear), ((TextView) editor.findViewById(R.id.ib_clear)).getText().toString());
        assertEquals(null, shadowOf(currentTab(browser).webView).getLastLoadedUrl());
    }

    @Test
    public void tabsAreAddedSwitchedAndClosed() {
        WebBrowserActivity browser = openBrowser();
        type(browser, "example.com");
        long first = browser.currentTabId;

        toolbarButton(currentTab(browser), 4).performClick();
        WebBrowserManageTabActivity manage = launched(browser, WebBrowserManageTabActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_tabs);
        assertEquals(1, list.getAdapter().getItemCount());
        manage.titleBar.titleButtons.get(0).onClick(null);
        returnTo(browser, manage);
        long second = browser.currentTabId;
        assertNotEquals(first, second);
        assertNull(shadowOf(currentTab(browser).webView).getLastLoadedUrl());

        toolbarButton(currentTab(browser), 4).performClick();
        manage = launched(browser, WebBrowserManageTabActivity.class);
        list = manage.findViewById(R.id.rv_tabs);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2 tabs", manage.titleBar.title.toString());
        // Close the new tab, then pick the first one.
        TabsAdapter adapter = (TabsAdapter) list.getAdapter();
        int newIndex = adapter.tabs.get(0).id == second ? 0 : 1;
        ((TabsAdapter.TabViewHolder) list.findViewHolderForAdapterPosition(newIndex)).closeView.performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        returnTo(browser, manage);
        assertEquals(first, browser.currentTabId);
        assertEquals("http://example.com", shadowOf(currentTab(browser).webView).getLastLoadedUrl());
        assertEquals(1, browser.getTabFragments().size());
    }

    @Test
    public void bookmarksAreAddedOpenedAndDeleted() {
        WebBrowserActivity browser = openBrowser();
        type(browser, "example.com");
        TabFragment tab = currentTab(browser);
        loadPage(tab, "Example Domain");
        assertFalse(tab.bookmarked);
        tab.searchView.bookmarkView.performClick();
        settle();
        assertTrue(tab.bookmarked);
        type(browser, "example.org");

        toolbarButton(currentTab(browser), 3).performClick();
        WebBrowserBookmarkActivity bookmarks = launched(browser, WebBrowserBookmarkActivity.class);
        RecyclerView list = bookmarks.findViewById(R.id.rv_bookmarks);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        returnTo(browser, bookmarks);
        assertEquals("http://example.com", shadowOf(currentTab(browser).webView).getLastLoadedUrl());

        // The star again drops the bookmark, and the list shows none.
        loadPage(currentTab(browser), "Example Domain");
        currentTab(browser).searchView.bookmarkView.performClick();
        settle();
        assertFalse(currentTab(browser).bookmarked);
        toolbarButton(currentTab(browser), 3).performClick();
        bookmarks = launched(browser, WebBrowserBookmarkActivity.class);
        assertEquals(0, ((RecyclerView) bookmarks.findViewById(R.id.rv_bookmarks)).getAdapter().getItemCount());
        assertTrue(RecentAppTest.screen(bookmarks).contains("No bookmarks yet"));
    }

    /** The id of the one download the browser handed to the device's download manager. */
    static long onlyDownload(WebBrowserActivity browser) {
        android.app.DownloadManager system = browser.getSystemService(android.app.DownloadManager.class);
        assertEquals(1, shadowOf(system).getRequestCount());
        try (Cursor cursor = system.query(new android.app.DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            return cursor.getLong(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
        }
    }

    @Test
    public void aDownloadAsksForTheFileWithTheWebViewsAgent() {
        TestDevice.storage();
        WebBrowserActivity browser = openBrowser();
        type(browser, "example.com");
        TabFragment tab = currentTab(browser);
        String page = loadPage(tab, "Example Domain");
        String agent = tab.webView.getSettings().getUserAgentString();
        shadowOf(tab.webView).getDownloadListener().onDownloadStart("http://example.com/report.pdf",
                agent, "attachment; filename=report.pdf", "application/pdf", 1024);
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        android.app.DownloadManager.Request request = shadowOf(browser.getSystemService(
                android.app.DownloadManager.class)).getRequest(onlyDownload(browser));
        assertEquals("http://example.com/report.pdf", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getRequestHeaders().contains(Pair.create("User-Agent", agent)));
        assertFalse(shadowOf(request).getRequestHeaders().contains(Pair.create("User-Agent", page)));
    }

    @Test
    public void aDownloadThePageStartsIsListedOpenedAndRemoved() throws Exception {
        TestDevice.storage();
        WebBrowserActivity browser = openBrowser();
        type(browser, "example.com");
        TabFragment tab = currentTab(browser);
        loadPage(tab, "Example Domain");
        shadowOf(tab.webView).getDownloadListener().onDownloadStart("http://example.com/report.pdf",
                "agent", "attachment; filename=report.pdf", "application/pdf", 1024);
        settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        // The device's download manager fetches the file and reports it done.
        android.app.DownloadManager system = browser.getSystemService(android.app.DownloadManager.class);
        long id = onlyDownload(browser);
        android.app.DownloadManager.Request request = shadowOf(system).getRequest(id);
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[1024]);
        shadowOf(request).setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        browser.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();

        WebBrowserDownloadsActivity downloads = Robolectric.buildActivity(WebBrowserDownloadsActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        RecyclerView list = downloads.findViewById(R.id.rv_downloads);
        assertTrue(list.getAdapter().getItemCount() > 0);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (text(list.getChildAt(i)).contains("report.pdf")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Intent open = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("report.pdf"));

        row.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(3));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void theSearchEngineChosenInSettingsAnswersTypedWords() {
        WebBrowserSettingsActivity settings = Robolectric.buildActivity(WebBrowserSettingsActivity.class).setup().get();
        View row = find(settings.getWindow().getDecorView(), settings.getString(R.string.search_engine));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(settings.getWindow().getDecorView(), "Yahoo"));

        // Screenshots are blocked in the browser until the settings allow them.
        WebBrowserActivity browser = openBrowser();
        assertTrue((browser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        find(settings.getWindow().getDecorView(), settings.getString(R.string.text_browser_allow_screen_shot)).performClick();
        browser = openBrowser();
        assertEquals(0, browser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        type(browser, "red shoes");
        assertEquals("https://search.yahoo.com/search?p=red+shoes", shadowOf(currentTab(browser).webView).getLastLoadedUrl());
    }

    @Test
    public void theDeveloperScreenSwitchesWebContentsDebugging() {
        WebBrowserDeveloperActivity developer = Robolectric.buildActivity(WebBrowserDeveloperActivity.class).setup().get();
        find(developer.getWindow().getDecorView(), "Web Contents Debugging").performClick();
        assertTrue(developer.getSharedPreferences("secure_browser", 0).getBoolean("web_contents_debugging", false));
    }

    @Test
    public void leavingTheBrowserClearsItsTraces() {
        WebBrowserActivity browser = openBrowser();
        type(browser, "example.com");
        loadPage(currentTab(browser), "Example Domain");
        browser.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(browser.isFinishing());

        JobScheduler scheduler = browser.getSystemService(JobScheduler.class);
        assertEquals(WebBrowserHouseKeepService.class.getName(),
                scheduler.getAllPendingJobs().get(0).getService().getClassName());
        WebBrowserHouseKeepService service = Robolectric.buildService(WebBrowserHouseKeepService.class).create().get();
        service.onHandleWork(new Intent().putExtra("clear_all", true));
        assertTrue(TabManager.getInstance(browser).getTabs().isEmpty());

        WebBrowserEditUrlActivity editor = Robolectric.buildActivity(WebBrowserEditUrlActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.et_url)).setText("exam");
        settle();
        assertEquals(0, ((RecyclerView) editor.findViewById(R.id.rv_history)).getAdapter().getItemCount());
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The clickable view that shows the text. */
    static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found.isClickable() || !view.isClickable() ? found : view;
                }
            }
        }
        return view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static void assertNull(Object value) {
        assertEquals(null, value);
    }

    @Test
    public void aCancelledFileChooserAnswersThePageWithNothing() {
        WebBrowserActivity browser = openBrowser();
        List<Object> answers = new ArrayList<>();
        browser.onShowFileChooser(value -> answers.add(value == null ? "nothing" : value), new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        Intent chooser = shadowOf(browser).getNextStartedActivityForResult().intent;
        shadowOf(browser).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("nothing"), answers);
    }

    @Test
    public void sharingADownloadOfAnUnknownTypeOffersAnyApp() throws Exception {
        WebBrowserDownloadsActivity downloads = Robolectric.buildActivity(WebBrowserDownloadsActivity.class).setup().get();
        File file = new File(downloads.getFilesDir(), "notes.qqq");
        Files.write(file.toPath(), new byte[16]);
        DownloadItem item = new DownloadItem(1, file, "http://example.com/notes.qqq", null, true,
                file.lastModified(), android.app.DownloadManager.STATUS_SUCCESSFUL, 16, 16);
        new DownloadItemActionListener(downloads.adapterListener, item).onMenuItemClick(new MenuPopup.MenuItem(1, "Share"));
        Intent send = shadowOf(downloads).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("*/*", send.getType());
    }
}
