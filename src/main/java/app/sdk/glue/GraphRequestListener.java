/*
 * Callback interface with one method that receives a GraphRequest, which may be null.
 */
package app.sdk.glue;

import com.facebook.GraphRequest;

import org.jetbrains.annotations.Nullable;

public interface GraphRequestListener {

    void onResult(@Nullable GraphRequest response);
}
