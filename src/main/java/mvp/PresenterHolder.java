package mvp;

import androidx.lifecycle.LifecycleOwner;

/**
 * The screen's presenter delegate, under the name some screens give it.
 */
public class PresenterHolder<P> extends PresenterDelegate<P> {

    public PresenterHolder(LifecycleOwner host) {
        super(host);
    }
}
