package io.bidmachine.util;

/** An action run with one argument. */
public interface SafeExecutable {
    void onExecute(Object obj);
}
