package junkdetect;

/** Log-tag owner: the application registers the tag its loggers use at start. */
public final class JunkDetector {

    private JunkDetector() {
    }
}
