/*
 * Either tells a view that cleaning has finished or notifies every tab listener of the selected
 * position.
 */
package app.dispatch2;

import java.util.ArrayList;

import app.scan.ui.MireRiaView;

import tabs.TabManager;

// Runs one of several deferred actions, selected by id.
public final class ProgressNotifyRunnable implements Runnable {
   public final int id;
   public final Object target;

   public ProgressNotifyRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      if (this.id != 0) {
         TabManager manager = (TabManager)this.target;
         // The position and the list size are each read once. Every listener gets the same
         // position, and listeners added during the loop are not called in this pass.
         int position = manager.getSelectedPosition();
         ArrayList listeners = manager.listeners;
         int size = listeners.size();
         int i = 0;
         while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((TabManager.Listener) listener).onTabSelected(position);
         }
      } else {
         ((MireRiaView)this.target).showCleanFinished();
      }
   }
}
