/*
 * Serves several unrelated callbacks, and each one casts target to the type it expects. The
 * onCommitContent path expects an edit text for committed IME content, the Rx subscription a
 * disguise-lock presenter, the title bar click a browser tab activity, and the lazy value an ad. A
 * handler must therefore be built with the target that matches the callback it will receive, or
 * the cast throws ClassCastException.
 */
package inputcontent;

import android.content.ClipData;
import android.content.ContentValues;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.welvelix.common.ui.view.TitleBar;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import dbcore.AppLockDatabaseHelper;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.utils.lazy.LazyValue;

import lockcore.AppLockManager;

import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ViewActionHandler implements LazyValue, ObservableOnSubscribe, TitleBar.ButtonClickListener {
    public final Object target;

    public ViewActionHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Turns IME-committed content into a ContentInfoCompat and offers it to the edit text. Returns
     * true only when the view consumes all of it, and false when it does not or when the
     * permission request fails.
     */
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        Parcelable parcelable;
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        // Bit 1 of the flags asks for permission before the content is read.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestContentPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // On API 25 and above impl is the platform-backed implementation, so this object is
            // the InputContentInfo, which travels to receivers in the extras.
            parcelable = (Parcelable) inputContentInfoCompat.impl.getContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle so adding the extra does not change it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.impl.getDescription(),
                new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 marks the content as coming from an input method.
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            ContentInfoCompat.Builder legacyBuilder = new ContentInfoCompat.Builder(clipData, 2);
            builder = legacyBuilder;
        }
        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part of the content no receiver took, so null
        // means it was fully handled.
        if (ViewCompat.performReceiveContent(appCompatEditText, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AppLockManager manager = ((DisguiseLockPresenter) this.target).manager;
        AppLockDatabaseHelper appLockDatabaseHelper = manager.databaseHelper;
        ContentValues values = new ContentValues();
        values.put("disguise_lock", Integer.valueOf(1));
        // A null where clause updates every row, so all locked apps are switched to disguise lock
        // at once.
        int update = appLockDatabaseHelper.openHelper.getWritableDatabase().update("locked_app", values, null, null);
        if (update > 0) {
            // Listeners are told about the change only when at least one row was updated.
            ConfigChangeController.notifyChanged(13, manager.context);
        }
        DisguiseLockPresenter.log.info("Disguise lock apps, succeed count: " + update);
        // Emits the updated row count, which may be 0, exactly once before completing.
        emitter.onNext(update);
        emitter.onComplete();
    }

    @Override
    public final void onButtonClick(View view) {
        WebBrowserManageTabActivity webBrowserManageTabActivity = (WebBrowserManageTabActivity) this.target;
        int i = WebBrowserManageTabActivity.defaultFlag;
        // Only shows the confirmation dialog under this tag; the click itself closes no tab.
        new WebBrowserManageTabActivity.CloseAllTabsDialog().showDialog(webBrowserManageTabActivity, "CloseAllTabsConfirmDialogFragment");
    }

    @Override
    public final Object get() {
        return InternalAd.g((InternalAd) this.target);
    }
}
