/*
 * Orders GAMUnitData values by passing the comparison to a static GAMLoader method; both arguments
 * must be GAMUnitData.
 */
package io.bidmachine.ads.networks.gam;

import java.util.Comparator;

public final class GAMUnitDataComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return GAMLoader.b((GAMUnitData) obj, (GAMUnitData) obj2);
    }
}
