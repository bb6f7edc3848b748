package mvpbase;

/**
 * Base presenter under this package's name.
 */
public abstract class BasePresenter<V> extends mvp.BasePresenter<V> {
}
