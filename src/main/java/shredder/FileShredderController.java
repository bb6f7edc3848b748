package shredder;

/**
 * Runs the file shredder. The application registers its log tag at start.
 */
public final class FileShredderController {
    private FileShredderController() {
    }
}
