package wn;

/**
 * Base presenter under this package's name: tells subclasses when their view is taken.
 */
public abstract class BasePresenter<V> extends mvppresenter.BasePresenter<V> {

    @Override
    public void takeView(V view) {
        super.takeView(view);
        onEnter(view);
    }

    public void onEnter(V view) {
    }
}
