package ora.lib.common.glide;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;

import java.lang.ref.WeakReference;

/**
 * The app's Glide setup, and clearing of Glide's caches from the developer screen.
 */
public class OraGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    /** Empties the disk cache off the main thread, then the memory cache on it. */
    public static final class ClearCacheTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final Context appContext;

        public ClearCacheTask(Context context) {
            this.contextRef = new WeakReference<>(context);
            this.appContext = context.getApplicationContext();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Glide.get(appContext).clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Context context = contextRef.get();
            Glide.get(context != null ? context : appContext).clearMemory();
        }
    }
}
