package cleanertask;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes the given WhatsApp files in the background and reports how many went.
 */
public final class WhatsAppCleanTask extends AsyncTask<Void, Void, Integer> {
    public Context context;
    public ArrayList files;
    public Listener listener;

    public interface Listener {
        void onCleanCompleted(int deletedCount);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        int deleted = 0;
        for (Object item : files) {
            if (isCancelled()) {
                break;
            }
            if (((File) item).delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    protected void onPostExecute(Integer deletedCount) {
        if (listener != null) {
            listener.onCleanCompleted(deletedCount);
        }
    }
}
