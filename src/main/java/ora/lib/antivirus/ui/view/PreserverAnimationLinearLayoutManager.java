package ora.lib.antivirus.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list layout that keeps item change animations running when groups of the threat
 * list are removed, by always laying out predictively.
 */
public class PreserverAnimationLinearLayoutManager extends LinearLayoutManager {

    public PreserverAnimationLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
