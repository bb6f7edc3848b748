// Stand-in for the Firebase Installations client (Firebase is not served here).
package installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InstallationsClient implements InstallationsApi {

    public static final Object lock = new Object();

    /** No installation service to ask, so the id request fails. */
    @Override
    public Task<String> getId() {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }
}
