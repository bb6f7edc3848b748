/*
 * Runs one of two jobs chosen by type. Type 0 delivers a PurchaseResult to a purchases callback.
 * Any other value shows a file list in a recycle bin presenter's view.
 */
package billing;

import java.util.ArrayList;

import mvp.BasePresenter;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter;
import purchase.PurchaseResult;
import fenbevex.view.CleanUpView;

public final class DispatchRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int type;

    public DispatchRunnable(int type, Object a, Object b) {
        this.type = type;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BillingManager.PurchasesCallback callback = (BillingManager.PurchasesCallback) first;
                PurchaseResult purchaseResult = (PurchaseResult) second;
                // The callback runs on whatever thread runs this runnable. PurchaseQueryListener
                // posts it to the main thread.
                callback.onResult(purchaseResult);
                return;
            default:
                BasePresenter presenter = (FileRecycleBinPresenter) first;
                ArrayList fileList = (ArrayList) second;
                CleanUpView recycleBinView = (CleanUpView) presenter.view;
                // A null view means the list is dropped without error and nothing is shown.
                if (recycleBinView != null) {
                    recycleBinView.showAlbums(fileList);
                }
        }
    }
}
