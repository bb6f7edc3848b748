/*
 * Holds one final reference to an AppBackupManagerActivity, which the constructor sets once.
 */
package ora.lib.appmanager.ui.activity;

public final class AppBackupActivityWrapper
{
    public final AppBackupManagerActivity backupActivity;

    public AppBackupActivityWrapper(AppBackupManagerActivity activity)
    {
        backupActivity = activity;
    }

}
