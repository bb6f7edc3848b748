/*
 * Relays a child drawable's redraw and scheduling requests to the owning spinner drawable, so
 * invalidation and timed frames go through the owner's own callback chain. Whatever drawable is
 * passed in, the owner acts on itself.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final SpinnerDrawable owner;

    public DrawableCallbackAdapter(SpinnerDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        owner.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long duration) {
        owner.scheduleSelf(runnable, duration);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        owner.unscheduleSelf(runnable);
    }
}
