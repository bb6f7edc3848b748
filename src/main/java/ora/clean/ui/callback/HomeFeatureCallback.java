package ora.clean.ui.callback;

import ora.clean.ui.view.HomeFeaturesView;

/**
 * The home features grid's listener; the grid's click runnable opens features for the fragment
 * held here.
 */
public final class HomeFeatureCallback implements HomeFeaturesView.FeatureListener {
    public final Object fragment;
    public final int kind;

    public HomeFeatureCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
