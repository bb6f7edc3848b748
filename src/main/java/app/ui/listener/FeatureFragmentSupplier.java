/*
 * Supplies a fresh RecentAppFragment on each call, in the ValueSupplier form that
 * RecentAppPagerAdapter calls to build a tab's page.
 */
package app.ui.listener;

import app.renlalin.ui.RecentAppFragment;

import util.ValueSupplier;

public final class FeatureFragmentSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        return new RecentAppFragment();
    }
}
