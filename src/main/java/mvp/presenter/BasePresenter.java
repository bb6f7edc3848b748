package mvp.presenter;

import mvp.view.MvpView;

/**
 * Base presenter under this package's name, binding views of the mvp.view kind.
 */
public abstract class BasePresenter<V> extends mvp.BasePresenter<V> {

    @Override
    public void takeView(V view) {
        super.takeView(view);
        if (view instanceof MvpView) {
            bindView((MvpView) view);
        }
    }

    @Override
    public void dropView() {
        clearPendingCallbacks();
        super.dropView();
    }

    @Override
    public void onStart() {
        registerObserver();
    }

    @Override
    public void onStop() {
        unregisterObserver();
    }

    public void bindView(MvpView view) {
    }

    public void clearPendingCallbacks() {
    }

    /** Called as the screen starts. */
    public void registerObserver() {
    }

    /** Called as the screen stops. */
    public void unregisterObserver() {
    }
}
