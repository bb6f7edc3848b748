package q50;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's home screen widgets that are kept up to date, by provider class.
 */
public final class WidgetUpdater {
    public static final Map<Class<?>, Long> widgets = new HashMap<>();
}
