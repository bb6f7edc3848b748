/*
 * Presenter for the photo privacy screen. It shares one lazily built PhotoPrivacyModel across
 * presenters and shows the view's loading state. The work for cleanPhotos and refreshPhotos goes
 * to tasks on the shared AppExecutors pool, and each of these returns quietly when no view is
 * attached. The static groupByMonth buckets images by month.
 */
package ora.lib.photoprivacy.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import tasks.RefreshPhotosTask;

import core.Logger;
import im.AppExecutors;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.browser.model.ImageInfo;
import app.browser.model.ImageInfoList;

import photoprivacysorting.TimestampComparator;

import mvpview.MvpView;

import mvppresenter.BasePresenter;

import photoprivacycontract.PhotoPrivacyMainContract;
import photoprivacycontract.PhotoPrivacyMainView;

import photoprivacydata.PhotoPrivacyModel;

public class PhotoPrivacyMainPresenter extends BasePresenter implements PhotoPrivacyMainContract, photoprivacycontract.PhotoPrivacyPresenter {
    public PhotoPrivacyModel model;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread;
     * cancelPendingCallbacks clears them all.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        Logger.create(PhotoPrivacyMainPresenter.class);
    }

    /**
     * Sorts the caller's list in place with TimestampComparator, then walks it once, opening a new
     * ImageInfoList whenever an image's yyyy/MM label differs from the previous one. Grouping
     * relies on the sort keeping same-month images adjacent: months A, A, B give two groups, while
     * an unsorted A, B, A would give three. An empty list yields null, not an empty list.
     */
    public static ArrayList groupByMonth(ArrayList list) {
        if (list.isEmpty()) {
            return null;
        }
        list.sort(new TimestampComparator());

        ArrayList arrayList = new ArrayList();
        // Labels use the default locale and time zone, so one timestamp can land in different
        // months on different devices.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
        String format = null;
        ImageInfoList imageInfoList = null;
        int i = 0;
        for (int size = list.size(); i < size; i++) {
            ImageInfo imageInfo = (ImageInfo) list.get(i);
            String format2 = simpleDateFormat.format(new Date(imageInfo.lastModified));
            if (!format2.equals(format)) {
                imageInfoList = new ImageInfoList(format2);
                arrayList.add(imageInfoList);
                format = format2;
            }
            // imageInfoList is non-null here because format starts null, so the first image always
            // opens a group.
            imageInfoList.items.add(imageInfo);
        }

        return arrayList;
    }

    @Override
    public final void cleanPhotos(ArrayList paths) {
        if (paths.isEmpty()) {
            return;
        }

        Object castView = view;
        if (castView == null) {
            return;
        }
        PhotoPrivacyMainView activity = (PhotoPrivacyMainView) castView;
        activity.showLoading();

        // The background work gets this presenter, the view and the paths; loading is already
        // shown before it is submitted.
        AppExecutors.executor.execute(new com.vungle.ads.internal.load.c_2(this, activity, paths, 1));

        Context context = activity.getContext();
        // The clean time is recorded when the work is submitted, not when it finishes; apply()
        // writes it asynchronously.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor == null) {
            return;
        }
        editor.putLong("current_last_clean_photo_privacy_time", currentTimeMillis);
        editor.apply();
    }

    @Override
    public final void cancelPendingCallbacks() {
        // A null token matches every pending runnable and message on this handler, so all are
        // removed at once.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void attachView(MvpView view) {
        Context context = ((PhotoPrivacyMainView) view).getContext();
        // Double-checked locking gives every presenter the same model, built from the first
        // attached view's context; later contexts are ignored.
        if (PhotoPrivacyModel.instance == null) {
            synchronized (PhotoPrivacyModel.class) {
                if (PhotoPrivacyModel.instance == null) {
                    PhotoPrivacyModel.instance = new PhotoPrivacyModel(context);
                }
            }
        }
        this.model = PhotoPrivacyModel.instance;
    }

    @Override
    public final void refreshPhotos() {
        Object castView = view;
        if (castView == null) {
            return;
        }
        PhotoPrivacyMainView activity = (PhotoPrivacyMainView) castView;
        activity.showLoading();
        AppExecutors.executor.execute(new RefreshPhotosTask(this, 3));
    }
}
