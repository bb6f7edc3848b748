package install;

/** Facts about this installation of the app, set at start. */
public final class InstallInfoManager {

    private static final InstallInfoManager INSTANCE = new InstallInfoManager();

    /** When the app was first installed (ms since the epoch), 0 when not known. */
    public long installTime;

    public static InstallInfoManager getInstance() {
        return INSTANCE;
    }
}
