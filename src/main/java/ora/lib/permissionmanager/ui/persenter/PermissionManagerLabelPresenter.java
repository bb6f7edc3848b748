/*
 * Presenter that loads permission labels in the background for an attached view. onViewAttached
 * creates a main-looper handler and takes the PermissionScanner instance. loadLabels then passes
 * this presenter and the view's context to a task on the shared executor.
 */
package ora.lib.permissionmanager.ui.persenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.permission.PermissionScanner;

import com.applovin.impl.sdk.r1_2;

import f20.PermissionManagerLabelPresenterContract;
import f20.PermissionManagerLabelView;

import im.AppExecutors;

import xn.BasePresenter;

import yn.MvpView;

public class PermissionManagerLabelPresenter extends BasePresenter implements PermissionManagerLabelPresenterContract {

    public Handler mainHandler;
    public PermissionScanner permissionManager;

    @Override
    public final void onViewAttached(MvpView mvpView) {
        PermissionManagerLabelView view = (PermissionManagerLabelView) mvpView;
        mainHandler = new Handler(Looper.getMainLooper());
        permissionManager = PermissionScanner.getInstance(view.getContext());
    }

    @Override
    public final void loadLabels() {
        PermissionManagerLabelView view = (PermissionManagerLabelView) this.view;
        // Both the view and its context must be present; otherwise loading is skipped without
        // reporting anything.
        if (view == null)
            return;

        Context context = view.getContext();
        if (context == null)
            return;

        AppExecutors.executor.execute(new r1_2(3, this, context));
    }

}
