/*
 * Value wrapper for an input mode code. Two instances are equal and hash alike exactly when their
 * integers match.
 */
package app.input;

import org.jetbrains.annotations.NotNull;

public final class InputType {

    public final int value;

    public InputType(int i) {
        value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        InputType other = obj instanceof InputType ? (InputType) obj : null;
        return other != null && value == other.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    @NotNull
    public final String toString() {
        // Only codes 1 and 2 have names, so any other code, such as 0 or 3, prints as "Error".
        if (value == 1) {
            return "Touch";
        }
        if (value != 2) {
            return "Error";
        }
        return "Keyboard";
    }



}
