/*
 * Runs one deferred step chosen by kind, casting the untyped target and payload to the types that
 * step needs. Kind 0 removes a white-list entry from the presenter's view. Kind 3 decodes an image
 * file on whatever thread runs the task, then posts success or failure to the main looper. Kind 4
 * forwards video decoder counters to an analytics listener, and kinds 1 and 2 pass their objects
 * to static helpers. Any other kind turns a finished scan's check list into the result screen;
 * WhiteListToggleTask posts kind 0 after it saves an entry.
 */
package wifisecurity.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.i8_2;
import com.ironsource.Ud;
import com.ironsource.Yd;
import com.ironsource.BitmapLoadFailedTask;
import com.ironsource.ge_2;

import player.ui.ListView;

import androidx.media3.exoplayer.DecoderCounters;

import app.dispatch2.MultiTaskRunnable;

import image.BitmapCallbackTask;
import image.BitmapLoadCallback;

import io.bidmachine.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.SecurityCheckItem;
import model.WifiEntry;

import mvp.BasePresenter;

import ora.lib.wifisecurity.ui.activity.WifiRiskAdapter;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import utils.DateUtils2;

import util.TrackTypeConstants;

import video.VideoEventDispatcher;

// Runs one of several deferred actions, chosen by kind.
public final class MainActivityUpdateTask implements Runnable {
    /**
     * The object the chosen step acts on. Its real type depends on kind, and a mismatch throws
     * ClassCastException only when run() reaches the cast.
     */
    public final Object target;
    /**
     * The argument for the chosen step, cast in the same way as target.
     */
    public final Object payload;
    /**
     * Selects the branch in run(). Every value other than 0 to 4, negatives included, falls to the
     * default branch.
     */
    public final int kind;

    public MainActivityUpdateTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BasePresenter target = (WifiSecurityWhiteListPresenter) this.target;
                WifiEntry payload = (WifiEntry) this.payload;
                ListView listView = (ListView) target.view;
                // When the presenter's view is null, the removal is dropped.
                if (listView != null) {
                    listView.removeEntry(payload);
                    return;
                }
                return;
            }
            case 1:
                i8_2.f((i8_2) this.target, (String) this.payload);
                return;
            case 2:
                ge_2.h((Yd) this.target, (Ud) this.payload);
                return;
            case 3: {
                // Decodes the image file and reports the result on the main thread.
                String target = (String) this.target;
                BitmapLoadCallback payload = (BitmapLoadCallback) this.payload;
                Bitmap bitmap = BitmapFactory.decodeFile(target);
                // decodeFile returns null when the file is missing or can't be decoded, so that
                // case posts the failure task instead.
                if (bitmap != null) {
                    // Both outcomes post through a main-looper Handler, so the callback runs on
                    // the UI thread whichever thread did the decoding.
                    new Handler(Looper.getMainLooper()).post(new BitmapCallbackTask(0, payload, bitmap));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new BitmapLoadFailedTask(payload, 2));
                return;
            }
            case 4: {
                VideoEventDispatcher target = (VideoEventDispatcher) this.target;
                DecoderCounters payload = (DecoderCounters) this.payload;
                // Takes the counters' lock once before they are reported.
                synchronized (payload) {
                }
                int trackType = TrackTypeConstants.TRACK_TYPE;
                target.listener.owner.analyticsListener.onVideoDecoderCounters(payload);
                return;
            }
            default: {
                WifiSecurityMainActivity target = (WifiSecurityMainActivity) this.target;
                List<SecurityCheckItem> payload = (List<SecurityCheckItem>) this.payload;
                // Stops the scan animation before either result layout is shown.
                target.scanAnimView.cancelAnimation();
                ArrayList displayedList = new ArrayList();
                Iterator it = payload.iterator();
                while (it.hasNext()) {
                    SecurityCheckItem item = (SecurityCheckItem) it.next();
                    // Only items with a nonzero status are kept; statuses [0, 2, 0, 1] leave two
                    // items for the risk list.
                    if (item.status != 0) {
                        displayedList.add(item);
                    }
                }
                // The content area is hidden in both outcomes.
                target.findViewById(R.id.ll_content).setVisibility(View.GONE);
                // With no risky items, the status bar is set non-light, and the mask image fades
                // to full opacity while growing to 20x over 500 ms. A weakly wrapped
                // MultiTaskRunnable built with 5 is posted after the same 500 ms, so it runs as
                // the animation ends.
                if (displayedList.isEmpty()) {
                    DateUtils2.setStatusBarLight(target.getWindow(), false);
                    target.riskResultView.setVisibility(View.GONE);
                    target.maskImage.animate().alpha(1.0f).scaleX(20.0f).scaleY(20.0f).setDuration(500L).start();
                    target.handler.postDelayed(target.wrapWeakRunnable(new MultiTaskRunnable(target, 5)), 500L);
                    return;
                }
                // With at least one risky item, the flipper moves to its next child, the safe view
                // hides, and the risk list gets an adapter over the kept items.
                target.flipper.setVisibility(View.VISIBLE);
                target.flipper.showNext();
                target.safeView.setVisibility(View.GONE);
                target.riskResultView.setVisibility(View.VISIBLE);
                RecyclerView riskList = target.findViewById(storage.manager.ora.R.id.rv_risk_items);
                riskList.setLayoutManager(new LinearLayoutManager(target));
                riskList.setAdapter(new WifiRiskAdapter(displayedList));
                return;
            }
        }
    }
}
