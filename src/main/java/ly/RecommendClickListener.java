package ly;

import android.view.View;

/** Click on a recommended-feature card. */
public interface RecommendClickListener extends View.OnClickListener {
}
