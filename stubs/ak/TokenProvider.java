// Stand-in for the Firebase Messaging token provider interface (Firebase is not served here).
package ak;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task<String> getTokenTask();
}
