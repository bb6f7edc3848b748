/*
 * Dispatches one stored target to six callback interfaces, and each method casts the target to its
 * own type. The consumer shows disguise-lock items. The title-bar click animates a swiped card
 * back. The lazy value and the success callback pass the target on to static helpers, the listener
 * event replays a player's current cues, and the native-ad callback shows a loaded ad.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import ads.AdManager;
import ads.NativeAdViewConfig;
import adsview.NativeAdShowCallback;
import contract.DisguiseLockView;
import util.CollectionUtils2;
import listeners.ListenerRegistry;
import logging.Logger;
import mvp.BasePresenter;
import mvp.PresenterHolder;
import ora.lib.ads.ui.activity.NativeInterstitialActivity;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;
import ora.lib.swipeclean.ui.activity.UndoAnimatorListener;
import androidx.media3.common.Player;
import player.PlayerCore;
import storage.manager.ora.R;
import fenbevex.model.CleanItem;
import app.playback.QueuePresenter;

public final class n_2
        implements LazyValue, ListenerRegistry.ListenerEvent, TitleBar.ButtonClickListener, Consumer, OnSuccessListener, AdManager.NativeAdLoadListener {
    /**
     * The single target that every method shares; calling a method that does not match its runtime
     * type throws ClassCastException.
     */
    public final Object a;

    public n_2(Object target) {
        this.a = target;
    }

    /**
     * Unlike the setup consumer, this one persists nothing and only shows items when a view is
     * attached and the list is non-empty.
     */
    @Override
    public void accept(Object value) {
        BasePresenter basePresenter = (DisguiseLockPresenter)this.a;
        List items = (List)value;
        Logger logger = DisguiseLockPresenter.log;
        DisguiseLockView disguiseLockView = (DisguiseLockView)basePresenter.view;
        if (disguiseLockView != null && !CollectionUtils2.isEmpty(items)) {
            disguiseLockView.showItems(items);
        }
    }

    @Override
    public void onClick(View view) {
        final SwipeCleanOperationActivity target = (SwipeCleanOperationActivity)this.a;
        int n = SwipeCleanOperationActivity.INIT_FLAG;
        PresenterHolder<QueuePresenter> presenterHolder = target.presenterHolder;
        // Clicks are ignored while the isAnimating flag is set, so undo animations never overlap.
        if (target.isAnimating) {
            return;
        }
        CleanItem previousItem = presenterHolder.get().getPreviousItem();
        CleanItem currentItem = presenterHolder.get().getCurrentItem();
        View currentCard = target.currentCard;
        // The current card is made visible before both cards are rebound to the previous and
        // current queue items.
        currentCard.setVisibility(View.VISIBLE);
        target.bindCard(target.previousCard, previousItem);
        target.bindCard(target.currentCard, currentItem);
        // Bring the previously swiped card back in from the side it left.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target.currentCard, View.SCALE_X, new float[] { 1.0f, 0.9f });
        // The current card shrinks from full size to 90% while the restored content flies in over
        // it.
        final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(target.currentCard, View.SCALE_Y, new float[] { 1.0f, 0.9f });
        TextView label;
        // A positively swiped item fades out the like label; any other item fades out the dislike
        // label.
        if (previousItem.positive) {
            label = target.likeLabel;
        }
        else {
            label = target.dislikeLabel;
        }
        final ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(label, View.ALPHA, new float[] { 1.0f, 0.0f });
        // The sign follows the swipe direction: with a swipeDistance of 600, a positive item
        // slides from 600 to 0 and a negative one from -600 to 0.
        final ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(target.contentView, View.TRANSLATION_X, new float[] { target.swipeDistance * (previousItem.positive ? 1 : -1), 0.0f });
        final ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(target.contentView, View.TRANSLATION_Y, new float[] { 200.0f, 0.0f });
        final ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(target.contentView, View.ALPHA, new float[] { 0.0f, 1.0f });
        // The rotation likewise starts at +20 or -20 degrees and settles at 0, while the content
        // also rises 200 px and fades in.
        final ObjectAnimator objectAnimator7 = ObjectAnimator.ofFloat(target.contentView, View.ROTATION, new float[] { 20 * (previousItem.positive ? 1 : -1), 0.0f });
        final AnimatorSet set = new AnimatorSet();
        // All seven animators start together and share a 300 ms duration; the listener receives
        // the activity for the end of the undo.
        set.playTogether(objectAnimator4, objectAnimator6, objectAnimator7, objectAnimator5, objectAnimator3, objectAnimator, objectAnimator2);
        set.setDuration(300L);
        set.addListener(new UndoAnimatorListener(target));
        set.start();
    }

    @Override
    public Object get() {
        // Resolves the lazy value by passing the ad unit to o_2.b.
        return o_2.b((NetworkAdUnit)this.a);
    }

    @Override
    public void invoke(Object listener) {
        // Each listener receives the owning player's current cues through onCues.
        PlayerCore.AudioRendererListenerHolder audioRendererListenerHolder = (PlayerCore.AudioRendererListenerHolder)this.a;
        ((Player.Listener)listener).onCues(audioRendererListenerHolder.owner.currentCues);
    }

    @Override
    public void onNativeAdLoaded() {
        // The container becomes visible and the placeholder hides before the ad is drawn into the
        // container with the native layout and the activity's scene id.
        NativeInterstitialActivity activity = (NativeInterstitialActivity) this.a;
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.nativeAdPlaceholder.setVisibility(View.GONE);
        activity.adHandle.show(activity.adContainer, new NativeAdViewConfig(R.layout.view_ads_native_5), activity.sceneId, new NativeAdShowCallback(activity));
    }

    @Override
    public void onSuccess(Object result) {
        // Hands the Boolean result, with the manager, to RemoteConfigManager.b.
        RemoteConfigManager.b((RemoteConfigManager)this.a, (Boolean)result);
    }
}
