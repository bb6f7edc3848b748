package hv;

import contract.AppScanPresenter;

/** What the app scan screen asks of its presenter. */
public interface AntivirusAppsContract extends AppScanPresenter {

    void addToIgnoreList(String pkgName);

    void cancelAllTasks();

    void scanPackage(String pkg);
}
