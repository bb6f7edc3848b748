/*
 * Backs the address-edit screen. Each text passed to submitUrl goes into a PublishSubject. The
 * chain built in attachView moves work to the io scheduler, runs a filter and a map, and delivers
 * results on the main thread to a consumer, with errors going to a separate logger. detachView
 * disposes that subscription. Clipboard methods read or clear the primary clip and update the
 * view's highlighted url. History deletion and saving are queued on AppExecutors.EXECUTOR.
 */
package ora.lib.securebrowser.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import mvp.BasePresenter;

import mvpview.MvpView;

import com.applovin.impl.mediation.ShowShredResultOrSaveHistoryTask;
import com.facebook.appevents.EditUrlSearchErrorLogger;
import com.ironsource.sdk.controller.b0_2;
import com.ironsource.sdk.controller.z_2;

import im.AppExecutors;
import common.Logger;

import contract.EditUrlPresenter;
import contract.EditUrlView;

import io.bidmachine.BrowserHistorySearch;

import manager.HistoryManager;
import manager.TabManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import ora.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

import melvetro.DeleteHistoryTask;

import utils.DateUtils2;

import validation.UrlValidator;

public class WebBrowserEditUrlPresenter extends BasePresenter implements EditUrlPresenter {

    public static final Logger LOG = Logger.forClass(WebBrowserEditUrlPresenter.class);
    /**
     * A second name for the same Logger instance.
     */
    public static final Logger logger = LOG;

    /** Refreshes the suggestions for the typed text once a history entry is deleted. */
    public final HistoryCallback historyCallback = new HistoryCallback();

    public final class HistoryCallback {
        public void onHistoryDeleted(String text) {
            submitUrl(text);
        }
    }

    public TabManager tabManager;

    public HistoryManager historyManager;

    /**
     * A PublishSubject replays nothing, so texts submitted before attachView subscribes are
     * dropped.
     */
    public final PublishSubject<String> urlSubject = PublishSubject.create();

    public Disposable subscription;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean defaultFlag = true;

    @Override
    public final void attachView(MvpView mvpView) {
        EditUrlView editUrlView = (EditUrlView) mvpView;
        historyManager = HistoryManager.getInstance(editUrlView.getContext());
        tabManager = TabManager.getInstance((WebBrowserEditUrlActivity) editUrlView);
        // Chain the submitted urls through the stream and keep the resulting observer
        Observable scheduledSource = urlSubject.observeOn(Schedulers.io());
        z_2 firstOperator = new z_2(this);
        Observable firstStage = scheduledSource.filter(firstOperator);
        BrowserHistorySearch secondOperator = new BrowserHistorySearch(this, 3);
        Observable resultStage = firstStage.map(secondOperator).observeOn(AndroidSchedulers.mainThread());
        b0_2 onNextConsumer = new b0_2(this);
        EditUrlSearchErrorLogger errorConsumer = new EditUrlSearchErrorLogger();
        Disposable observer = resultStage.subscribe(onNextConsumer, errorConsumer);
        subscription = observer;
    }

    @Override
    public final void submitUrl(String text) {
        // Each call pushes one text into the chain.
        urlSubject.onNext(text);
    }

    @Override
    public final void detachView() {
        Disposable subscription = this.subscription;
        // Disposal is skipped when attachView never built a chain, or when subscription.isDisposed() is
        // already true.
        if (subscription != null && !subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    @Override
    public final void highlightClipboardUrl() {
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // getSystemService can return null; item then stays null and the method returns without
        // changes.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        ClipData.Item item = null;
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            // Only the first clip item is examined, and an empty clip yields no highlight.
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                item = primaryClip.getItemAt(0);
            }
        }
        if (item != null) {
            CharSequence text = item.getText();
            if (text != null) {
                String clipboardUrl = text.toString();
                // Text that fails UrlValidator leaves the current highlight untouched.
                if (UrlValidator.isValid(clipboardUrl)) {
                    view.setHighlightedUrl(clipboardUrl);
                }
            }
        }
    }

    @Override
    public final void clearUrl() {
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        // clearPrimaryClip exists only from API 28, so older versions overwrite the clip with an
        // empty plain-text entry instead.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                clipboardManager.clearPrimaryClip();
            } catch (NullPointerException e) {
                // A NullPointerException from clearPrimaryClip is logged and swallowed, so the
                // highlight is still reset below.
                DateUtils2.LOG.error(null, e);
            }
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        // Passing null clears the highlighted url in the view.
        view.setHighlightedUrl(null);
    }

    @Override
    public final void deleteHistory(long createdAt, String url) {
        // The history entry is identified by both its creation time and its url.
        AppExecutors.EXECUTOR.execute(new DeleteHistoryTask(this, createdAt, url));
    }

    @Override
    public final void saveHistory(String url) {
        AppExecutors.EXECUTOR.execute(new ShowShredResultOrSaveHistoryTask(4, this, url));
    }
}
