/*
 * Supplies a new RecentAppLaunchFragment on each get call, in the ValueSupplier form that
 * RecentAppPagerAdapter consumes.
 */
package app.ui.listener;

import app.renlalin.ui.RecentAppLaunchFragment;

import util.ValueSupplier;

public final class ScanFragmentSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        return new RecentAppLaunchFragment();
    }
}
