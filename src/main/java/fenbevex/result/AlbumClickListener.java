/*
 * Handles a click on an album row of the task result screen. It picks the recycle bin screen when
 * every item of the album has been processed, and the swipe screen otherwise. It passes the album
 * id as the "album_id" extra and starts that screen from the stored context. It then finishes the
 * owning fragment's activity, so the result screen does not stay behind it.
 */
package fenbevex.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import logging.Logger;

import album.SwipeAlbum;

import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

public final class AlbumClickListener implements View.OnClickListener {
    public final Context context;
    public final TaskResultFragment owner;
    public final SwipeAlbum album;

    public AlbumClickListener(TaskResultFragment taskResultFragment, SwipeAlbum album, Context context) {
        this.owner = taskResultFragment;
        this.album = album;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Logger logger = TaskResultFragment.log;
        Intent intent;
        SwipeAlbum current = this.album;
        // Only exact equality counts as done: 10 processed of 10 opens the recycle bin, while 9 of
        // 10 keeps swiping.
        int totalCount = current.getTotalCount();
        // A fully processed album opens the recycle bin, otherwise swiping continues.
        if (totalCount == current.getProcessedCount()) {
            intent = new Intent(this.context, SwipeCleanRecycleBinActivity.class);
        } else {
            intent = new Intent(this.context, SwipeCleanOperationActivity.class);
        }
        intent.putExtra("album_id", current.getId());
        this.context.startActivity(intent);
        // getActivity returns null once the fragment is detached; in that case the new screen
        // still starts but nothing is finished.
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
