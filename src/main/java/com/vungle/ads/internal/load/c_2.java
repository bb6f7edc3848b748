package com.vungle.ads.internal.load;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.util.ArrayList;

import ora.lib.photoprivacy.ui.presenter.PhotoPrivacyMainPresenter;

import photoprivacycontract.PhotoPrivacyMainView;

/**
 * Worker task by type: 1 removes the location from the chosen photos of the photo privacy screen,
 * then reports how many of them were cleaned and has the list reloaded (a is the presenter, b its
 * view, c the photo paths).
 */
public final class c_2 implements Runnable {
    private static final String[] LOCATION_TAGS = {
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD
    };

    public final Object a;
    public final Object b;
    public final Object c;
    public final int type;

    public c_2(Object a, Object b, Object c, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.type = type;
    }

    @Override
    public void run() {
        PhotoPrivacyMainPresenter presenter = (PhotoPrivacyMainPresenter) a;
        final PhotoPrivacyMainView view = (PhotoPrivacyMainView) b;
        final ArrayList paths = (ArrayList) c;
        int cleaned = 0;
        for (Object path : paths) {
            try {
                ExifInterface exif = new ExifInterface((String) path);
                for (String tag : LOCATION_TAGS) {
                    exif.setAttribute(tag, null);
                }
                exif.saveAttributes();
                cleaned++;
            } catch (IOException | RuntimeException e) {
                // A photo that can't be rewritten keeps its location and counts as failed.
            }
        }
        final int cleanedCount = cleaned;
        presenter.handler.post(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
                view.onRemoveResult(paths.size(), cleanedCount);
                // The list shows again the photos that still carry a location.
                presenter.refreshPhotos();
            }
        });
    }
}
