/*
 * View contract that receives events with a duration and speed string, shows or clears a CleanItem
 * list, and gets start and stop callbacks.
 */
package app.playback;

import android.content.Context;

import fenbevex.model.CleanItem;
import mvp.view.MvpView;

import java.util.List;

public interface QueueView extends MvpView {
    Context getContext();

    void onEvent(int event, long duration, String downSpeed);

    void showItems(List<CleanItem> tracks);

    void onStart();

    void onStop();

    void clearQueue();
}
