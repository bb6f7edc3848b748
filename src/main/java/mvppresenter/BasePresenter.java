package mvppresenter;

/**
 * Base presenter under this package's name; dropping the view also cancels its tasks.
 */
public abstract class BasePresenter<V> extends mvp.BasePresenter<V> {

    @Override
    public void dropView() {
        cancelTasks();
        super.dropView();
    }

    public void cancelTasks() {
    }
}
