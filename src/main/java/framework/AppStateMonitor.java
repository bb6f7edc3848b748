package framework;

/** Watches whether the app is in the foreground; its log tag is registered at start. */
public class AppStateMonitor {
}
