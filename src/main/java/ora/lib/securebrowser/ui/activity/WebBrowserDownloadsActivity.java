/*
 * Downloads screen. It shows the presenter's download groups in a list, shows an empty view when
 * there are none, and uses a message bar for download progress, failure, completion and removal.
 * Tapping a row opens a popup menu. Its choices go to DownloadItemActionListener, which reaches
 * the presenter through this activity. All views are looked up in onCreate, so the DownloadsView
 * callbacks below expect onCreate to have run.
 */
package ora.lib.securebrowser.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handlers.TitleBackClickListener;

import activityresult.ActivityResultListener;

import adapter.DownloadsAdapter;

import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import contract.DownloadsPresenter;
import contract.DownloadsView;

import java.io.File;
import java.util.List;

import listeners.ViewDownloadClickListener;

import logging.Logger;

import model.DownloadGroup;
import downloadmodel.DownloadItem;

import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;
import ora.lib.securebrowser.ui.view.BrowserMessageBar;

import popup.MenuPopup;

import mvp.PresenterBinding;

import storage.manager.ora.R;

import undo.UndoRemoveListener;

/*
    View
      |--RecyclerView
      |--EmptyView
      |--BrowserMessageBar

    SubView state
      (1) empty view
        |--show when no downloads
      (2) BrowserMessageBar
        |--show when file download
        |--show when removed one of files
 */
@PresenterBinding(WebBrowserDownloadsPresenter.class)
public class WebBrowserDownloadsActivity extends WebBrowserBaseActivity<DownloadsPresenter>
        implements DownloadsView, ActivityResultListener {
    public static final Logger LOG = new Logger("WebBrowserDownloadsActivity");

    public View emptyView;
    public BrowserMessageBar messageBar;
    public RecyclerView downloadsList;
    public DownloadsAdapter adapter;

    /**
     * One callback serves every row, and each click builds a fresh menu listener for the clicked
     * download.
     */
    public final AdapterCallback adapterListener = new AdapterCallback();

    // Shows the action menu of a download item.
    public final class AdapterCallback implements DownloadsAdapter.Callback {
        /**
         * This exposes the outer activity, so DownloadItemActionListener can use it as a Context
         * and reach its presenterDelegate.
         */
        public final WebBrowserDownloadsActivity activity = WebBrowserDownloadsActivity.this;

        @Override
        public void onItemClicked(DownloadItem download) {
            // The popup is anchored to the whole list rather than to the tapped row.
            MenuPopup popupMenu = new MenuPopup(activity, downloadsList,
                    new DownloadItemActionListener(this, download));
            popupMenu.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_downloads);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleResId(R.string.downloads);
        titleBar.titleTextColor = ColorCompat.getColor(this, R.color.browser_search_text);
        titleBar.buttonColor = ColorCompat.getColor(this, R.color.browser_search_text);
        titleBar.backgroundColor = ColorCompat.getColor(this, R.color.bg_browser);
        // 230 out of 255 leaves the title bar slightly translucent.
        titleBar.backgroundAlpha = 230;
        configure.setBackClickListener(new TitleBackClickListener(this, 0));
        configure.apply();

        downloadsList = findViewById(R.id.rv_downloads);
        adapter = new DownloadsAdapter();
        // Row clicks from the adapter reach AdapterCallback.onItemClicked through this field.
        adapter.listener = adapterListener;
        // This tells RecyclerView that content changes do not alter the list's own size, so item
        // updates skip a full relayout of the list.
        downloadsList.setHasFixedSize(true);
        downloadsList.setLayoutManager(new LinearLayoutManager(this));
        downloadsList.setAdapter(adapter);

        emptyView = findViewById(R.id.empty_view);
        messageBar = findViewById(R.id.message_bar);
    }

    /**
     * ---------------------------------------------------
     * DOWNLOAD FILE MESSAGE.
     * ---------------------------------------------------
     **/
    @Override
    public final void onDownloading(String fileName) {
        messageBar.show(getString(R.string.downloading), fileName, null, null);
    }

    @Override
    public final void onDownloadFailed() {
        // A failure notice has no file name and no action button.
        messageBar.show(getString(R.string.toast_fail_to_download_file), null, null, null);
    }

    @Override
    public final void onFileDownloaded(final File file) {
        // The "view" button is wired to a listener built with this activity.
        messageBar.show(getString(R.string.file_downloaded), file.getName(), getString(R.string.view),
                new ViewDownloadClickListener(this));
    }

    /**
     * ------------------------------------------------------
     * IMPLEMENTATION OF DownloadsView.
     * ------------------------------------------------------
     **/
    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showDownloads(List<DownloadGroup> downloads) {
        // The diff compares adapter.items with the new list before setGroups replaces them.
        // Swapping these steps would compare the new list with itself and dispatch no changes.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new DownloadsAdapter.DiffCallback(adapter.items, downloads));
        adapter.setGroups(downloads);
        diffResult.dispatchUpdatesTo(adapter);

        // A null list is treated like an empty one and shows the empty view.
        if (downloads == null || downloads.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDownloadRemoved(DownloadItem download) {
        // The message names the removed file and offers an undo button.
        messageBar.show(getString(R.string.msg_removed_something, download.file.getName()), null,
                getString(R.string.undo), new UndoRemoveListener(this));
    }
}
