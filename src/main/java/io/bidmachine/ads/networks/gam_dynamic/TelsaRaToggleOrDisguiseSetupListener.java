/*
 * Adapts one stored target to four callback interfaces, and each method casts that target to the
 * one type it expects: a settings toggle, a list consumer for a disguise-lock presenter, a mapper
 * and a lazy value. Only the method that matches the target's runtime type can run, because any
 * other throws ClassCastException on its cast. Turning the toggle off writes a preference, posts
 * an event and updates the adapter, the hint, the switch item and the title bar. The consumer path
 * records the setup and enables the lock before it hands a non-empty list to the view.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import applockconfig.AppLockConfig;
import contract.DisguiseLockView;
import util.CollectionUtils2;
import org.greenrobot.eventbus.EventBus;
import logging.Logger;
import mapping.Mapper;
import mvp.BasePresenter;
import notificationcleanadapter.TelsaRaAdapter;
import notificationcleanevent.TelsaRaDisabledEvent;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import ora.lib.notificationclean.ui.activity.TelsaRaSettingsActivity;
import transform.TransformResult;
import transform.Transformer;

public final class TelsaRaToggleOrDisguiseSetupListener
        implements LazyValue, Consumer, ThinkToggleButton.OnToggleChangedListener, Mapper {
    /**
     * The target that every method shares; its runtime type decides which interface method can be
     * called safely.
     */
    public final Object a;

    public TelsaRaToggleOrDisguiseSetupListener(Object target) {
        this.a = target;
    }

    @Override
    public void onToggleChanged(ThinkToggleButton thinkToggleButton, boolean isChecked) {
        TelsaRaSettingsActivity telsaRaSettingsActivity = (TelsaRaSettingsActivity)this.a;
        // Enabling hands persistence to the presenter, but disabling writes the preference
        // directly in the else branch.
        if (isChecked) {
            telsaRaSettingsActivity.presenter.enableTelsaRa();
            TelsaRaAdapter adapter = telsaRaSettingsActivity.adapter;
            adapter.enabled = true;
            adapter.notifyDataSetChanged();
            // 8 is View.GONE, so the disabled hint hides; the disable branch sets 0, which is
            // View.VISIBLE.
            telsaRaSettingsActivity.disabledHint.setVisibility(8);
            telsaRaSettingsActivity.switchItem.enabled = true;
            telsaRaSettingsActivity.titleBar.refresh();
        } else {
            // Mode 0 is Context.MODE_PRIVATE; the editor is null-checked before the false flag is
            // stored.
            SharedPreferences sharedPreferences = telsaRaSettingsActivity.presenter.context.getSharedPreferences("notification_clean", 0);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("notification_clean_enabled", false);
                editor.apply();
            }
            // The event is posted after apply(), which updates the in-memory preferences at once,
            // so a subscriber that reads the flag sees false.
            EventBus.getDefault().post(new TelsaRaDisabledEvent());
            TelsaRaAdapter adapter = telsaRaSettingsActivity.adapter;
            adapter.enabled = false;
            adapter.notifyDataSetChanged();
            telsaRaSettingsActivity.disabledHint.setVisibility(0);
            // Only the disable path forces the title bar back to View mode before it refreshes;
            // enabling leaves the mode as it is.
            telsaRaSettingsActivity.titleBar.setTitleMode(TitleBar.TitleMode.View);
            telsaRaSettingsActivity.switchItem.enabled = false;
            telsaRaSettingsActivity.titleBar.refresh();
        }
    }

    @Override
    public void accept(Object value) {
        BasePresenter basePresenter = (DisguiseLockPresenter)this.a;
        List items = (List)value;
        Logger logger = DisguiseLockPresenter.log;
        DisguiseLockView disguiseLockView = (DisguiseLockView)basePresenter.view;
        // If no view is attached, the loaded items are dropped and no setup flag is written.
        if (disguiseLockView == null) {
            return;
        }
        // A non-empty list marks setup as done, enables the disguise lock and goes to
        // onItemsLoaded; otherwise showItems gets the list.
        if (!CollectionUtils2.isEmpty(items)) {
            // Remember that the disguise lock has been set up once.
            SharedPreferences sharedPreferences = disguiseLockView.getContext().getSharedPreferences("app_lock", 0);
            SharedPreferences.Editor editor = null;
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("is_disguise_lock_inited", true);
                editor.apply();
            }
            AppLockConfig.getInstance(disguiseLockView.getContext()).setDisguiseLockEnabled(true);
            disguiseLockView.onItemsLoaded(items);
            return;
        }
        disguiseLockView.showItems(items);
    }

    @Override
    public Object apply(Object v) {
        Transformer transformer = (Transformer)this.a;
        TransformResult result = (TransformResult)v;
        // getClass() here only throws NullPointerException for a null transformer; the result
        // comes back unchanged.
        transformer.getClass();
        return result;
    }

    @Override
    public Object get() {
        // Resolves the lazy value by passing the target to InternalAd.f.
        InternalAd target = (InternalAd)this.a;
        return InternalAd.f(target);
    }
}
