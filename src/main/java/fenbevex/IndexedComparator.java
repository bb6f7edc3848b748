/*
 * Comparator whose behavior is chosen by the sortMode passed at construction.
 */
package fenbevex;

import io.bidmachine.ads.networks.gam_dynamic.f0_2;
import io.bidmachine.protobuf.Waterfall;

import java.util.Comparator;

import fenbevex.model.CleanItem;

public final class IndexedComparator implements Comparator {

    public final int sortMode;

    public IndexedComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch(this.sortMode) {
            case 0:
                // Mode 0 compares the second item's selection flag against the first's, so
                // selected items (true) sort ahead of unselected ones.
                return Boolean.compare(((CleanItem) obj2).isSelected(), ((CleanItem) obj).isSelected());

            default:
                return f0_2.f((Waterfall.Configuration.AdUnit) obj, (Waterfall.Configuration.AdUnit) obj2);
        }
    }
}
