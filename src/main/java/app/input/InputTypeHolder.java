/*
 * Keeps the current input mode as an InputType in observable state and reports its integer code.
 */
package app.input;

import androidx.compose.runtime.i_2;

import org.jetbrains.annotations.NotNull;

import state.MutableState;
import state.ValueState;

public final class InputTypeHolder implements InputTypeSource {

    @NotNull
    public final MutableState state;

    public InputTypeHolder(int i, ConstructorMarker marker) {
        state = i_2.d(new InputType(i));
    }

    @Override
    public final int getType() {
        // Unwraps the stored InputType on each call, so a holder built with 2 returns 2 until the
        // state is replaced.
        return ((InputType) ((ValueState) state).getValue()).value;
    }
}
