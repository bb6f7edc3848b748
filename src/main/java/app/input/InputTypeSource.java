package app.input;

/**
 * Gives the current input type.
 */
public interface InputTypeSource {
    int getType();
}
