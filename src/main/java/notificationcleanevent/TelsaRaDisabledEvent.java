package notificationcleanevent;

/** Posted on the event bus when the user turns the notification cleaner off. */
public final class TelsaRaDisabledEvent {
}
