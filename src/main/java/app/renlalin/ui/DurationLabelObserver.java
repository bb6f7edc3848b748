package app.renlalin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.ArrayList;

import contract.RecentAppViewModelHolder;
import format.DurationTypeFormatter;
import mvp.PresenterHolder;

/**
 * A new launch duration type updates the label, resets the list to loading and reloads the
 * launches.
 */
public final class DurationLabelObserver implements Observer {
    public final RecentAppLaunchFragment fragment;
    public final TextView label;

    public DurationLabelObserver(RecentAppLaunchFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onChanged(Object o) {
        label.setText(DurationTypeFormatter.format((int) o, fragment.rootView.getContext()));
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.adapter.submitList(new ArrayList());

        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof PresentableBaseActivity)) {
            return;
        }
        PresenterHolder presenterHolder = ((PresentableBaseActivity) activity).presenterHolder;
        if (presenterHolder.getPresenter() instanceof RecentAppViewModelHolder) {
            ((RecentAppViewModelHolder) presenterHolder.getPresenter()).loadAppLaunches();
        }
    }
}
