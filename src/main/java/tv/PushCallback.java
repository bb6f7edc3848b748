package tv;

/**
 * The app's handler of push events, kept by PushManager.
 */
public final class PushCallback {
}
