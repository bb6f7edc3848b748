/*
 * Binds an input modifier to a node wrapper: attaching hands the wrapper to the modifier's filter
 * and marks both attached, and detaching clears both flags. interceptsEvents walks the chain of
 * entities through next and reports true as soon as one has an exclusive filter.
 */
package app.layout;

import app.input.FilterKinds;
import app.input.InputFilter;
import app.input.InputModifier;
import app.ui.ModifierElement;

public final class AnimationBinding extends NodeEntity<AnimationBinding, InputModifier> {
    public AnimationBinding(NodeWrapper wrapper, ModifierElement element) {
        super(wrapper, element);
    }

    @Override
    public final void onAttach() {
        this.attached = true;
        InputModifier inputModifier = this.modifier;
        // The filter gets its wrapper before being marked attached; on detach the wrapper
        // reference is left in place.
        inputModifier.getFilter().wrapper = this.wrapper;
        inputModifier.getFilter().attached = true;
    }

    @Override
    public final void onDetach() {
        this.attached = false;
        this.modifier.getFilter().attached = false;
    }

    public final boolean interceptsEvents() {
        InputFilter info = this.modifier.getFilter();
        boolean result = false;
        if (!(info instanceof FilterKinds.Exclusive)) {
            AnimationBinding parent = this.next;
            if (parent == null ? false : parent.interceptsEvents()) {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }
}
