/*
 * View contract adding list, empty-state and progress callbacks plus a loading query.
 */
package app.scan.ui;

public interface RecentAppView extends presenter.JalriViaSelectPresenter {
    void showAppList();

    void showEmptyList();

    void hideProgress();

    boolean isLoading();
}
