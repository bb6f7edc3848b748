package io.bidmachine.util;

/** An action run with one argument. */
public interface Executable {
    void execute(Object obj);
}
