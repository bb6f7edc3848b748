package wifisecurity.task;

import consumer.ResultConsumer;
import dialog.TitledProgressDialog;
import event.Event;
import function.ValueFunction;
import items.Item;
import items.Owner;
import source.EventSource;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import player.ui.SettingsView;

/**
 * Adapts one stored target to three callback interfaces. Each method casts target to a different
 * type, so only the method that matches the target's real type can be called without a
 * ClassCastException.
 */
public final class ForwardingCallback implements TitledProgressDialog.Toggle, ResultConsumer, ValueFunction {
   public final Object target;

   public ForwardingCallback(Object target) {
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      ((EventSource.Listener)this.target).onResult((Event)value);
   }

   @Override
   public Object apply(Object value) {
      // apply returns value unchanged apart from the Item cast; owner is read only for the check
      // below.
      Owner owner = (Owner)this.target;
      Item item = (Item)value;
      // fails fast when no owner is set
      owner.getClass();
      return item;
   }

   @Override
   public void setEnabled(boolean enabled) {
      SettingsView view = (SettingsView)((WifiSecurityMainPresenter)this.target).view;
      if (view != null) {
         view.setEnabled(enabled);
      }

   }
}
