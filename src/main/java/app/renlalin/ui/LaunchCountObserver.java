/*
 * Serves two roles, depending on what the constructor receives. As a LiveData observer for a
 * RecentAppFragment, it reacts to a new duration type: it writes the formatted label into the
 * given TextView, shows loading, hides the empty and content views, clears the app list, and asks
 * the activity's presenter to reload app usages. As a billing purchases listener, it passes owner
 * and view, cast to the types ub_2.b takes, along with the billing result and purchases to that
 * call.
 */
package app.renlalin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.ub_2;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.ArrayList;
import java.util.List;

import contract.RecentAppViewModelHolder;
import format.DurationTypeFormatter;
import functions.UnaryFunction;
import mvp.PresenterHolder;

public final class LaunchCountObserver implements Observer, PurchasesResponseListener {
    public final Object view;
    public final Object owner;

    public LaunchCountObserver(Object owner, Object view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        RecentAppFragment f = (RecentAppFragment) owner;
        TextView view = (TextView) this.view;
        // Unboxing throws if the live data emits null.
        int v = (int) o;
        view.setText(DurationTypeFormatter.format(v, f.rootView.getContext()));
        f.loadingView.setVisibility(View.VISIBLE);
        f.emptyView.setVisibility(View.GONE);
        f.contentView.setVisibility(View.GONE);

        f.appAdapter.submitList(new ArrayList());

        final FragmentActivity activity = f.getActivity();
        // If the fragment is detached or its activity holds no matching presenter, loading stays
        // visible and no reload is requested.
        if (activity == null) {
            return;
        }
        if (!(activity instanceof PresentableBaseActivity)) {
            return;
        }

        PresenterHolder presenterHolder = ((PresentableBaseActivity) activity).presenterHolder;
        if (presenterHolder.getPresenter() instanceof RecentAppViewModelHolder) {
            RecentAppViewModelHolder presenter = (RecentAppViewModelHolder) presenterHolder.getPresenter();
            presenter.loadAppUsages();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        ub_2.b((ub_2) this.owner, (UnaryFunction) this.view, billingResult, purchases);
    }
}
