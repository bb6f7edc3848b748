package recommend;

import android.view.View;

/**
 * Opens the feature of a recommendation card when the card is tapped.
 */
public interface OnFeatureClickListener extends View.OnClickListener {
}
