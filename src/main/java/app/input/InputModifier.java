package app.input;

import app.ui.ModifierElement;

/**
 * A modifier element that receives input through its filter.
 */
public interface InputModifier extends ModifierElement {
    InputFilter getFilter();
}
