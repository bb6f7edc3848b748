/*
 * Gathers the ScanItem from each check into the presenter's shared Vector and counts down a shared
 * AtomicInteger. The call that brings the count to zero shows the full list, sets the presenter's
 * safe or unsafe state and saves a ScanRecord. The count must start at the number of checks that
 * will report, with each check reporting once; otherwise the summary runs early or never.
 */
package wifisecurity.task;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import listener.ResultListener;

import controller.ScanEnv;

import store.ScanStore;

import model.ScanItem;
import model.ScanRecord;

public final class ScanResultCollector implements ResultListener {
   public final AtomicInteger pendingCount;
   public final WifiSecurityMainPresenter presenter;

   public ScanResultCollector(WifiSecurityMainPresenter presenter, AtomicInteger pendingCount) {
      this.presenter = presenter;
      this.pendingCount = pendingCount;
   }

   @Override
   public final void accept(Object value) {
      ScanItem item = (ScanItem)value;
      WifiSecurityMainPresenter presenter = this.presenter;
      Vector results = presenter.results;
      results.add(item);
      // the last pending check publishes the results and stores the record
      if (this.pendingCount.decrementAndGet() == 0) {
         presenter.runOnUi(new PresenterUpdateRunnable(presenter, 0));
         StringBuilder details = new StringBuilder();
         Iterator iterator = results.iterator();
         boolean safe = true;

         // The loop stops at the first item with a nonzero status, so details holds at most one
         // entry, with a leading comma. Statuses 0, 1, 1 give a comma plus the second item's
         // detail, and all zeros give an empty string.
         while(iterator.hasNext()) {
            ScanItem next = (ScanItem)iterator.next();
            if (next.status != 0) {
               safe = false;
               details.append(',');
               details.append(next.detail);
               break;
            }
         }

         WifiSecurityMainPresenter.ScanState state;
         if (safe) {
            state = WifiSecurityMainPresenter.ScanState.SCAN_SAFE;
         } else {
            state = WifiSecurityMainPresenter.ScanState.SCAN_UNSAFE;
         }

         presenter.state = state;
         ScanEnv env = presenter.scanEnv;
         ScanRecord record = new ScanRecord(false, presenter.scanType, System.currentTimeMillis(), !safe, details.toString());
         ScanStore store = env.store;
         int scanType = record.scanType;
         if (store.isNewType(scanType)) {
            store.replace(record);
         } else {
            store.add(record);
         }
      }

   }
}
