package appmanagercore;

/**
 * Controls the App Manager list. The application registers its log tag at start.
 */
public final class AppListController {
    private AppListController() {
    }
}
