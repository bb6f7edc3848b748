/*
 * Presenter that loads the permission app list on the shared executor by passing itself to
 * LoadPermissionAppsTask. Its handler and PermissionScanner fields are created only in
 * onViewAttached, so they stay null until a view is attached.
 */
package ora.lib.permissionmanager.ui.persenter;

import android.os.Handler;
import android.os.Looper;

import app.permission.PermissionScanner;

import com.applovin.impl.adview.LoadPermissionAppsTask;

import f20.PermissionManagerAppPresenterContract;
import f20.PermissionManagerAppView;

import im.AppExecutors;

import xn.BasePresenter;

import yn.MvpView;

public class PermissionManagerAppPresenter extends BasePresenter implements PermissionManagerAppPresenterContract {

    public Handler mainHandler;
    public PermissionScanner permissionManager;

    @Override
    public final void onViewAttached(MvpView mvpView) {
        PermissionManagerAppView view = (PermissionManagerAppView) mvpView;
        mainHandler = new Handler(Looper.getMainLooper());
        permissionManager = PermissionScanner.getInstance(view.getContext());
    }

    @Override
    public final void refreshAppList() {
        AppExecutors.executor.execute(new LoadPermissionAppsTask(this, 3));
    }

}
