package junktasks;

/** Log-tag owner: the application registers the tag its loggers use at start. */
public final class EmptyDirsTask {

    private EmptyDirsTask() {
    }
}
