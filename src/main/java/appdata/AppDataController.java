package appdata;

/**
 * Controls the data the app keeps about installed apps. The application registers its log tag at start.
 */
public final class AppDataController {
    private AppDataController() {
    }
}
