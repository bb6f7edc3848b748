/*
 * Lists saved bookmarks behind an optional fingerprint check. onCreate builds the title bar, the
 * fingerprint area and the list. Each onStart authenticates again and keeps the list hidden until
 * success, and onStop cancels an authentication still in progress. The presenter pushes new lists
 * to updateBookmarks, which diffs them against the adapter's current contents. A removal shows a
 * message bar with an undo action.
 */
package ora.lib.securebrowser.ui.activity;

import app.browser.adapter.BookmarkAdapter;

import activityresult.ActivityResultListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import authcallback.FingerprintAuthCallback;

import clicklisteners.ActivityClickListener;

import com.welvelix.common.ui.view.TitleBar;

import contract.BookmarkPresenter;
import contract.BookmarkView;

import fingerprint.FingerprintAuthenticator;

import io.bidmachine.media3.exoplayer.source.UndoBookmarkRemovesClickListener;

import java.util.ArrayList;

import listeners.ToolbarClickListener;

import logging.Logger;

import logutil.DebugLogger;

import mvp.PresenterBinding;

import ora.lib.securebrowser.model.BookmarkInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;
import ora.lib.securebrowser.ui.view.BrowserMessageBar;

import storage.manager.ora.R;

@PresenterBinding(WebBrowserBookmarkPresenter.class)
public class WebBrowserBookmarkActivity extends WebBrowserBaseActivity<BookmarkPresenter>
        implements BookmarkView, ActivityResultListener {

  public static final Logger LOG = new Logger("WebBrowserBookmarkActivity");
  public TitleBar titleBar;

  public View emptyView;
  public RecyclerView bookmarksList;
  public ViewGroup fingerprintArea;

  public BrowserMessageBar messageBar;
  public BookmarkAdapter bookmarkAdapter;
  /**
   * Set when an authentication starts; onStop checks it to decide whether to cancel.
   */
  public boolean isAuthenticating;

  /**
   * The single BookmarkCallback instance, created in the constructor and given to the adapter in
   * onCreate.
   */
  public final BookmarkCallback emptyMarker;

  public WebBrowserBookmarkActivity() {
    emptyMarker = new BookmarkCallback();
    isAuthenticating = false;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_browser_bookmark);

    titleBar = findViewById(io.bidmachine.R.id.title_bar);

    TitleBar.Configure configure = titleBar.getConfigure();
    configure.setTitle(R.string.title_secure_bookmark);

    int color = ContextCompat.getColor(this, R.color.browser_search_text);
    TitleBar bar = titleBar;
    bar.titleTextColor = color;
    bar.buttonColor = ContextCompat.getColor(this, R.color.browser_search_text);
    bar.backgroundColor = ContextCompat.getColor(this, R.color.bg_browser);
    bar.backgroundAlpha = 230;
    // The back button goes through a ToolbarClickListener tied to this activity with id 0.
    configure.setOnBackClickListener(new ToolbarClickListener(this, 0));

    configure.apply();

    fingerprintArea = findViewById(R.id.v_fingerprint_area);
    // The fingerprint icon's click goes through an ActivityClickListener tied to this activity
    // with id 1.
    fingerprintArea
      .findViewById(R.id.v_fingerprint)
      .setOnClickListener(new ActivityClickListener(this, 1));

    bookmarkAdapter = new BookmarkAdapter();
    bookmarkAdapter.callback = emptyMarker;
    bookmarksList = findViewById(R.id.rv_bookmarks);
    bookmarksList.setHasFixedSize(true);
    bookmarksList.setLayoutManager(new LinearLayoutManager(this));
    bookmarksList.setAdapter(bookmarkAdapter);

    emptyView = findViewById(R.id.empty_view);
    messageBar = findViewById(R.id.message_bar);
  }

  @Override
  public final void onStart() {
    super.onStart();
    authenticateFingerprint();
  }

  @Override
  public final void onStop() {
    if (isAuthenticating) {
      FingerprintAuthenticator.getInstance(this).cancel();
    }
    super.onStop();
  }

  @Override
  public final void updateBookmarks(final ArrayList<BookmarkInfo> bookmarks) {
    BookmarkAdapter adapter = bookmarkAdapter;
    // The diff has to be calculated before the adapter list is cleared, because the callback is
    // given that same list object as its old contents; clearing first would make the old side
    // empty.
    BookmarkAdapter.BookmarkDiffCallback diffCallback = new BookmarkAdapter.BookmarkDiffCallback(adapter.bookmarks, bookmarks);

    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
    adapter.bookmarks.clear();
    adapter.bookmarks.addAll(bookmarks);
    diffResult.dispatchUpdatesTo(adapter);

    // The empty view reflects the new list, not the old one.
    if (bookmarks.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void showBookmarkRemoved(final BookmarkInfo bookmark) {
    // The removed bookmark's title is formatted into the message, and the bar offers an undo
    // action.
    messageBar.show(getString(R.string.msg_removed_something, new Object[]{bookmark.title}), null, getString(R.string.undo), new UndoBookmarkRemovesClickListener(this));
  }

  @Override
  public final Context getContext() {
      return this;
  }

  public final void authenticateFingerprint() {

    // When fingerprint locking is disabled, nothing changes and the list stays visible.
    if (!FingerprintAuthenticator.getInstance(this).isEnabled()) {
      return;
    }

    isAuthenticating = true;

    fingerprintArea.setVisibility(View.VISIBLE);
    titleBar.update();
    // The list is hidden until onAuthSuccess shows it again.
    bookmarksList.setVisibility(View.GONE);

    FingerprintAuthenticator.getInstance(this).authenticate(new FingerprintAuthCallback() {
      @Override
      public void onAuthFailed() {
        LOG.debug("==> onAuthFailed");

        // A failed attempt only shakes the fingerprint area, and the list stays hidden.
        Animation shake = AnimationUtils.loadAnimation(WebBrowserBookmarkActivity.this, R.anim.shake);
        fingerprintArea.startAnimation(shake);
      }

      @Override
      public void onAuthSuccess() {
        LOG.debug("==> onAuthSuccess");

        fingerprintArea.setVisibility(View.GONE);
        bookmarksList.setVisibility(View.VISIBLE);
        titleBar.update();
      }

      @Override
      public void onError(int errorMessageId) {
        DebugLogger.log("==> onError, errorId: ", errorMessageId, LOG);

        // Only error id 1 shows a toast; other error ids are only logged.
        if (errorMessageId == 1) {
            Context context = WebBrowserBookmarkActivity.this;
            Toast.makeText(context, context.getString(R.string.toast_try_too_many_with_fingerprint), 0).show();
        }
      }
    });
  }

  /**
   * Handed to the adapter, which reaches this screen through it for row menus and opening a
   * bookmark.
   */
  public final class BookmarkCallback {
    /**
     * Captures the enclosing activity when the callback is created.
     */
    public final WebBrowserBookmarkActivity activity = WebBrowserBookmarkActivity.this;
  }
}
