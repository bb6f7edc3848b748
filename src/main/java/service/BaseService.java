package service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** A service that hands its binder out to clients in the same process. */
public abstract class BaseService extends Service {

    /** Gives bound clients in this process the service itself. */
    public abstract static class LocalBinder extends Binder {
        public abstract BaseService getService();
    }

    public abstract LocalBinder getBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }
}
