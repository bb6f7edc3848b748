package widgetevent;

/**
 * Posted when a home screen widget is placed or removed, with the widget broadcast's action.
 */
public final class WidgetEvent {
    public final String action;

    public WidgetEvent(String action) {
        this.action = action;
    }
}
