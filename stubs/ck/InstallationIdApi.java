// Stand-in for the Firebase Installations API interface (Firebase is not served here).
package ck;

import com.google.android.gms.tasks.Task;

public interface InstallationIdApi {
    Task<String> getId();
}
