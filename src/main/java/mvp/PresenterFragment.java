package mvp;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose presenter, named by its PresenterBinding annotation, lives with the fragment.
 */
public abstract class PresenterFragment<P> extends Fragment {

    public final PresenterHolder<P> presenterHolder = new PresenterHolder<>(this);
    public final PresenterDelegate<P> presenterDelegate = presenterHolder;
}
