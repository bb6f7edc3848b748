package handlers;

import android.app.Activity;
import android.view.View;

/** Click handler by index: 8 leaves the screen (the add-games back button). */
public final class IndexedClickListener implements View.OnClickListener {

    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
