package state.restore;

import factory.InstanceConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Each construct call returns a new, empty ConcurrentSkipListMap.
 */
public final class ConcurrentSkipListMapFactory implements InstanceConstructor {
   @Override
   public Object construct() {
      return new ConcurrentSkipListMap();
   }
}
