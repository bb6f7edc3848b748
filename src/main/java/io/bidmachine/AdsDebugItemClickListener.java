/*
 * Bundles four unrelated callbacks behind one object whose single stored target is cast to
 * whatever type the called interface method expects. They are a list-item click handler for the
 * ads debug screen, a lazy value whose source depends on the kind code, a listener-set event that
 * forwards a player listener, and a loader success callback that reposts the result to the main
 * thread. Each method casts without checking, so a target of the wrong type fails with
 * ClassCastException.
 */
package io.bidmachine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.ump.UserMessagingPlatform;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.b1_2;
import io.bidmachine.utils.lazy.LazyValue;

import ora.lib.ads.AdsDebugActivity;
import ora.lib.ads.AdsDebugActivity.AppOpenTestCallback;
import ora.lib.ads.AdsDebugActivity.InterstitialTestCallback;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.ads.ui.activity.NativeInterstitialActivity;

import ads.AdManager;
import admanager.AdsDebugLauncher;
import consent.ConsentManager;
import dispatch.DispatchRunnable;
import listitem.ListItem;
import loader.LoadResult;
import loader.ResultLoader;

public final class AdsDebugItemClickListener implements LazyValue, ListenerSet.Event, ResultLoader.Callback, ListItem.ItemClickListener {
    /**
     * Kind code read only by get(): 0 reads the target as a BidToken, and any other value reads it
     * as a String.
     */
    public final int a;
    /**
     * Shared target whose runtime type must match the interface method that will be called on this
     * instance.
     */
    public final Object b;

    public AdsDebugItemClickListener(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final void onItemClick(int position, int itemId) {
        AdsDebugActivity adsDebugActivity = (AdsDebugActivity) this.b;
        int defaultValue = AdsDebugActivity.DEFAULT_VALUE;
        // Item 7 goes to the ad manager's debug launcher below; ids 12, 13, 23 and 24 are handled
        // here and return early, and any other id does nothing.
        if (itemId != 7) {
            String str = null;
            if (itemId == 12) {
                boolean debugEnabled = ConsentManager.debugEnabled;
                // Resets the consent SDK's stored state and also nulls the cached last consent
                // status, so both are cleared together; apply() writes the change asynchronously.
                UserMessagingPlatform.getConsentInformation(adsDebugActivity).reset();
                SharedPreferences sharedPreferences = adsDebugActivity.getSharedPreferences("th_ump_config", 0);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putString("last_consent_status", null);
                    edit.apply();
                }
                Toast.makeText(adsDebugActivity, "UMP reset", 0).show();
                return;
            } else if (itemId == 13) {
                boolean debugEnabled = ConsentManager.debugEnabled;
                // Reads the TC string from the preferences file named after the package; a missing
                // file or key leaves str null, and the empty check below then shows a toast
                // instead of the dialog.
                SharedPreferences sharedPreferences2 = adsDebugActivity.getSharedPreferences(adsDebugActivity.getPackageName() + "_preferences", 0);
                if (sharedPreferences2 != null) {
                    str = sharedPreferences2.getString("IABTCF_TCString", null);
                }
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(adsDebugActivity, "TCString is empty", 0).show();
                    return;
                }
                AdsDebugActivity.TcStringDialog tcStringDialog = new AdsDebugActivity.TcStringDialog();
                Bundle bundle = new Bundle();
                bundle.putString("tcString", str);
                tcStringDialog.setArguments(bundle);
                tcStringDialog.showDialog(adsDebugActivity, "TCStringDialogFragment");
                return;
            } else if (itemId == 23) {
                NativeInterstitialActivity.start(adsDebugActivity, "I_Test", new InterstitialTestCallback());
                return;
            } else if (itemId == 24) {
                NativeAppOpenActivity.start(adsDebugActivity, "O_Test", new AppOpenTestCallback());
                return;
            } else {
                return;
            }
        }
        // The launcher may be unset, in which case item 7 does nothing.
        AdsDebugLauncher debugLauncher = AdManager.getInstance().debugLauncher;
        if (debugLauncher != null) {
            debugLauncher.launch(adsDebugActivity);
        }
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                BidToken bidToken = (BidToken) this.b;
                return m1_2.b_2.a(bidToken);
            default:
                String str = (String) this.b;
                return VisibilityTrackerImpl.f(str);
        }
    }

    @Override
    public final void invoke(Object obj) {
        io.bidmachine.media3.exoplayer.m0_2.i((b1_2) this.b, (Player.Listener) obj);
    }

    @Override
    public final void onSuccess(LoadResult result) {
        ResultLoader.Callback callback = (ResultLoader.Callback) this.b;
        // Posting through a main-looper Handler makes the wrapped callback run on the UI thread,
        // whatever thread the load finished on.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, callback, result));
    }
}
