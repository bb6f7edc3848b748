package support;

import androidx.core.app.JobIntentService;

/**
 * The app's background job services, {@link JobIntentService} under this name.
 */
public abstract class JobWorkService extends JobIntentService {
}
