/*
 * Presenter for the app permissions screen that runs app searches off the main thread.
 * onViewAttached takes the PermissionScanner instance for the view's context. searchApps then
 * passes the query, that context and this presenter to SearchAppsRunnable on the shared executor.
 */
package ora.lib.permissionmanager.ui.persenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.permission.PermissionScanner;

import f20.AppPermissionsPresenterContract;
import f20.AppPermissionsView;

import h20.SearchAppsRunnable;

import im.AppExecutors;

import xn.BasePresenter;

import yn.MvpView;

public class AppPermissionsPresenter extends BasePresenter implements AppPermissionsPresenterContract {

    public PermissionScanner permissionManager;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onViewAttached(MvpView mvpView) {
        AppPermissionsView view = (AppPermissionsView) mvpView;
        permissionManager = PermissionScanner.getInstance(view.getContext());
    }

    @Override
    public final void searchApps(String query) {
        AppPermissionsView view = (AppPermissionsView) this.view;
        // Without an attached view there is no context, so the search is skipped silently.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        AppExecutors.executor.execute(new SearchAppsRunnable(this, query, context));
    }
}
