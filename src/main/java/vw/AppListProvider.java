package vw;

import java.util.List;

import app.key.AppInfoKey;

import rw.SortHelper;

/** Hands the app manager's pages the current list of apps and the state they depend on. */
public interface AppListProvider {
    /** The loaded apps, or null before loading finished. */
    List<AppInfoKey> getAppList();

    boolean isAppsLoaded();

    boolean isPermissionGranted();

    SortHelper.Callback getSortListener();
}
