package app.core;

/**
 * The installed app's version and install history.
 */
public final class InstallInfo {
    public int appVersionCode;
    public String versionName;
    public long installTime;
    public int freshInstallVersionCode;
}
