package photoprivacyui;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import common.Logger;

/**
 * Looks up the address of a location and shows it; the text view stays empty when none is found.
 */
public final class AddressLoader implements Runnable {
    private static final Logger logger = new Logger("AddressLoader");

    public final Context context;
    public final double longitude;
    public final double latitude;
    public final TextView textView;

    public AddressLoader(Context context, double longitude, double latitude, TextView textView) {
        this.context = context;
        this.longitude = longitude;
        this.latitude = latitude;
        this.textView = textView;
    }

    @Override
    public void run() {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            String line = addresses.get(0).getAddressLine(0);
            textView.post(() -> textView.setText(line));
        } catch (Exception e) {
            logger.error("Fail to look up the address", e);
        }
    }
}
