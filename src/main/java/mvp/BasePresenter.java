package mvp;

import mvpview.MvpView;

/**
 * Base of the app's presenters: holds the view between takeView and dropView and passes the
 * screen's start and stop on to the hooks subclasses override.
 */
public abstract class BasePresenter<V> implements PhotoCompressSelectPresenter {

    public V view;

    public V getView() {
        return view;
    }

    public void takeView(V view) {
        this.view = view;
        if (view instanceof MvpView) {
            onTakeView((MvpView) view);
            attachView((MvpView) view);
        }
    }

    public void dropView() {
        onDropView();
        cancelPendingCallbacks();
        view = null;
    }

    public void start() {
        onStart();
    }

    public void stop() {
        onStop();
    }

    public void onTakeView(MvpView view) {
    }

    public void attachView(MvpView view) {
    }

    public void onDropView() {
    }

    public void cancelPendingCallbacks() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
