package io.bidmachine.media3.exoplayer.source;

import android.view.View;

import contract.BookmarkPresenter;

import ora.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;

/** Undoes the bookmark removals still waiting to happen, from the bookmark screen's message bar. */
public final class UndoBookmarkRemovesClickListener implements View.OnClickListener {
    public final Object a;

    public UndoBookmarkRemovesClickListener(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        ((BookmarkPresenter) ((WebBrowserBookmarkActivity) a).presenterDelegate.getPresenter()).undoPendingRemoves();
    }
}
