package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.reactivex.rxjava3.functions.Predicate;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

/**
 * The empty folder cleaner's title bar settings button (target is its main activity); and the
 * url edit screen's filter that lets typed text through only while the screen is shown (target
 * is its presenter).
 */
public final class z_2 implements View.OnClickListener, Predicate<Object> {
    public final Object target;

    public z_2(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, EmptyFolderSettingsActivity.class));
    }

    @Override
    public boolean test(Object text) {
        return ((WebBrowserEditUrlPresenter) target).view != null;
    }
}
