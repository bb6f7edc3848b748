// Stand-in for the BidMachine GAM loader: it loads nothing, so its lazy values hold nothing and ad units keep their order.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

public final class GAMLoader {

    public static final class b_2 {

        public static void a(b_2 loader, AdsFormat format, c_2 callback) {
        }
    }

    public static final class c_2 {
    }

    public static int b(GAMUnitData first, GAMUnitData second) {
        return 0;
    }

    public static Object c(InternalGAMAd ad) {
        return null;
    }

    public static Object e(NetworkAdUnit adUnit, InternalGAMAd ad) {
        return null;
    }
}
