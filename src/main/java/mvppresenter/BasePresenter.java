package mvppresenter;

/**
 * Base presenter under this package's name; dropping the view also cancels its tasks.
 */
public abstract class BasePresenter<V> extends mvp.BasePresenter<V> {

    /** The attached view, under the name the cleaner presenters read it by. */
    public V mView;

    @Override
    public void takeView(V view) {
        mView = view;
        super.takeView(view);
    }

    @Override
    public void dropView() {
        cancelTasks();
        super.dropView();
        mView = null;
    }

    public void cancelTasks() {
    }
}
