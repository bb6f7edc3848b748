package app.core2;

/**
 * Holds the object the ad and SDK start-up tasks share as their callback.
 */
public final class CallbackHolder {
    public static volatile Object callback;
}
