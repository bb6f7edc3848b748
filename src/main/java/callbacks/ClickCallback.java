package callbacks;

import android.view.View;

/**
 * A click on a view, under this package's name.
 */
public interface ClickCallback extends View.OnClickListener {
}
