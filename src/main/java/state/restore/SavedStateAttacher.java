package state.restore;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import savedstate.AttachCallback;
import savedstate.SavedStateOwner;

public final class SavedStateAttacher {

    @NotNull public final SavedStateOwner owner;
    @NotNull public final AttachCallback attachCallback;

    @NotNull public final ConcurrentSkipListMapFactory components;
    @NotNull public final LinkedHashMap savedProviders;
    @Nullable public Bundle restoredState;
    public boolean attached;
    public boolean restored;

    public boolean allowRestore;

    public SavedStateAttacher(@NotNull SavedStateOwner owner, @NotNull AttachCallback attachCallback) {
        super();
        this.owner = owner;
        this.attachCallback = attachCallback;

        components = new ConcurrentSkipListMapFactory();
        savedProviders = new LinkedHashMap();
        allowRestore = true;
    }

    /**
     * Must run while the owner is still INITIALIZED, and only once; the callback runs before the
     * observer is added.
     */
    public final void attach() {
        LifecycleOwner owner = this.owner;
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        } else {
            attachCallback.invoke();
            owner.getLifecycle().addObserver(new SavedStateObserver(this));
            // Set last, so a throw from the callback or the observer registration leaves attached
            // false.
            attached = true;
        }
    }
}
