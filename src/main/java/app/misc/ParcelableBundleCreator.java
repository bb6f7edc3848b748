/*
 * Implements four unrelated callbacks in one class. It rebuilds an ad group from a Bundle, has a
 * tab configuration step that changes no tab, logs a failed service start, and has a release that
 * does nothing. It also offers an int hash-combining step.
 */
package app.misc;

import android.net.Uri;
import android.os.Bundle;

import ads.AdPlaybackState;

import applock.AppLockManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import logger.Logger;

import mediabundle.Bundleable;

import navigation.TabDelegate;

import java.util.ArrayList;

import resource.ResourceManager;

import eo.ServiceStarter;

public final class ParcelableBundleCreator implements Bundleable.Creator, TabLayoutMediator.TabConfigurationStrategy,
      ResourceManager.Releaser, ServiceStarter.Callback {
   /**
    * Works like BundleCreator's step, but for ints, where Integer.hashCode is the value itself:
    * value 5, hash 2 and multiplier 31 give 217.
    */
   public static int hashStep(int value, int hash, int multiplier) {
      return (Integer.hashCode(value) + hash) * multiplier;
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      Logger logger = TabDelegate.LOGGER;
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      // Keys are field indexes written in base 36, so index 7 becomes "7". Missing count fields
      // read as -1.
      long timeUs = bundle.getLong(Integer.toString(0, 36));
      int count = bundle.getInt(Integer.toString(1, 36), -1);
      int originalCount = bundle.getInt(Integer.toString(7, 36), -1);
      ArrayList uriList = bundle.getParcelableArrayList(Integer.toString(2, 36));
      int[] stateArray = bundle.getIntArray(Integer.toString(3, 36));
      long[] durationArray = bundle.getLongArray(Integer.toString(4, 36));
      long contentResumeOffsetUs = bundle.getLong(Integer.toString(5, 36));
      boolean serverSideInserted = bundle.getBoolean(Integer.toString(6, 36));
      Object creator = AdPlaybackState.AdGroup.CREATOR;
      // Absent arrays become empty ones, so the constructor never receives a null array.
      int[] states = stateArray == null ? new int[0] : stateArray;
      Uri[] emptyUris = new Uri[0];
      // Passing a zero-length Uri array makes toArray return a Uri[] sized to the list.
      Uri[] uris = uriList != null ? (Uri[]) uriList.toArray(emptyUris) : emptyUris;
      long[] durations = durationArray == null ? new long[0] : durationArray;
      return new AdPlaybackState.AdGroup(timeUs, count, originalCount, states, uris, durations, contentResumeOffsetUs,
            serverSideInserted);
   }

   @Override
   public void onResult(boolean granted) {
      // Only a refusal is logged; a successful start does nothing here.
      if (!granted) {
         AppLockManager.LOGGER.error("Failed to start AppLockMonitorService", null);
      }
   }

   @Override
   public void release() {
   }
}
