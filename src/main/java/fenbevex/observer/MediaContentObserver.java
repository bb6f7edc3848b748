package fenbevex.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import ora.lib.swipeclean.ui.activity.SwipeCleanMainActivity;

/**
 * Watches the media store while the album list is shown. A burst of changes (such as a camera
 * saving several shots) leads to one reload, a second after the last change.
 */
public final class MediaContentObserver extends ContentObserver {
    public static final long RELOAD_DELAY_MILLIS = 1000;

    public final Context context;

    public final Runnable callback;

    public Disposable subscription;

    public MediaContentObserver(SwipeCleanMainActivity activity, Runnable callback) {
        super(new Handler(Looper.getMainLooper()));
        this.context = activity;
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = Completable.timer(RELOAD_DELAY_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(callback::run);
    }
}
