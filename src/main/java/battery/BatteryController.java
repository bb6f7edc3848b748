package battery;

/**
 * Controls the battery features. The application registers its log tag at start.
 */
public final class BatteryController {
    private BatteryController() {
    }
}
