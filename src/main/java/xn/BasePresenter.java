package xn;

/**
 * Base presenter under this package's name: tells subclasses when a view is attached and lets
 * them cancel their tasks when it is dropped.
 */
public abstract class BasePresenter<V> extends mvp.BasePresenter<V> {

    @Override
    public void onTakeView(mvpview.MvpView view) {
        if (view instanceof yn.MvpView) {
            onViewAttached((yn.MvpView) view);
            onUpdateStatusChanged((yn.MvpView) view);
        }
    }

    @Override
    public void onDropView() {
        cancelTasks();
        cancelAllTasks();
    }

    public void onViewAttached(yn.MvpView view) {
    }

    public void onUpdateStatusChanged(yn.MvpView view) {
    }

    public void cancelTasks() {
    }

    public void cancelAllTasks() {
    }
}
