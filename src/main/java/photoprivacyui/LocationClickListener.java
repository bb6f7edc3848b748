package photoprivacyui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ora.lib.photoprivacy.ui.activity.PhotoPrivacyLocationActivity;

/**
 * Opens the photo's location on the full map page.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final double longitude;
    public final double latitude;
    public final Context context;
    public final String photoPath;

    public LocationClickListener(double longitude, double latitude, Context context, String photoPath) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.context = context;
        this.photoPath = photoPath;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, PhotoPrivacyLocationActivity.class);
        intent.putExtra("photo_path", photoPath);
        intent.putExtra("location_longitude", longitude);
        intent.putExtra("location_latitude", latitude);
        context.startActivity(intent);
    }
}
