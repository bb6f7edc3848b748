package app.core;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentResultListener;

/**
 * Hears that a photo view opened from an album has closed.
 */
public final class PhotoViewResultListener implements FragmentResultListener {

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        Log.d("PhotoViewResultListener", "Photo view closed, request: " + requestKey);
    }
}
