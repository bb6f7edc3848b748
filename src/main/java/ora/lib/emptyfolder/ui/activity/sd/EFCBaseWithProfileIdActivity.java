/*
 * Carries a profile id for a screen: it reads the id from the launching intent, copies it into
 * intents this activity starts, and closes the screen when a local profile-change broadcast
 * arrives. The receiver is registered in onCreate and removed in onDestroy, so it is active only
 * for the activity's lifetime.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mvp.PhotoCompressSelectPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;

import logging.Logger;

public abstract class EFCBaseWithProfileIdActivity<P extends PhotoCompressSelectPresenter> extends AppBaseActivity<P> {
    /**
     * Zero means no profile, and it stays zero when the intent or its extra is missing.
     */
    public long profileId;
    public final FinishReceiver finishReceiver = new FinishReceiver();

    static {
        Logger.forClass(EFCBaseWithProfileIdActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (getIntent() != null) {
            // This runs before super.onCreate, so the id is already set while the base class's
            // onCreate runs.
            this.profileId = getIntent().getLongExtra("profile_id", 0L);
        }
        super.onCreate(bundle);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter("profile_id_changed");
        localBroadcastManager.registerReceiver(this.finishReceiver, intentFilter);
    }

    // Closes this screen once the profile id changes.
    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            EFCBaseWithProfileIdActivity.this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops a destroyed activity from receiving later
        // profile-change broadcasts and from being held by the manager.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.finishReceiver);
        super.onDestroy();
    }

    // Passes the current profile id on to started activities that carry none.
    public final void addProfileIdExtra(Intent intent) {
        // An id already on the intent is kept. Example: with profileId 42, an intent carrying 7
        // keeps 7, and one carrying none gets 42. With profileId 0, nothing is added.
        long existingId = intent.getLongExtra("profile_id", 0L);
        if (existingId == 0) {
            long currentId = this.profileId;
            if (currentId != 0) {
                intent.putExtra("profile_id", currentId);
            }
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        // Each of the four start overrides passes the intent through addProfileIdExtra before
        // handing it on.
        addProfileIdExtra(intent);
        super.startActivity(intent);
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        addProfileIdExtra(intent);
        super.startActivity(intent, bundle);
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) {
        addProfileIdExtra(intent);
        super.startActivityForResult(intent, i);
    }

    @Override
    public final void startActivityForResult(Intent intent, int i, Bundle bundle) {
        addProfileIdExtra(intent);
        super.startActivityForResult(intent, i, bundle);
    }
}
