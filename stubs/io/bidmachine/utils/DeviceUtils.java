// Stand-in for the BidMachine device utilities: reads whether the active network is a VPN and whether a proxy is set.
package io.bidmachine.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class DeviceUtils {

    public static boolean getVpnStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean getProxyStatus(Context context) {
        return System.getProperty("http.proxyHost") != null;
    }
}
