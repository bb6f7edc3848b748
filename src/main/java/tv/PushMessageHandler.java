package tv;

/**
 * The app's handler of push messages, kept by PushManager.
 */
public final class PushMessageHandler {
}
