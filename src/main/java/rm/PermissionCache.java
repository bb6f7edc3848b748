package rm;

import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The network types the traffic module knows, by id, with their names.
 */
public final class PermissionCache {
    private final HashMap<Integer, String> names = new HashMap<>();

    public PermissionCache() {
        names.put(ConnectivityManager.TYPE_MOBILE, "mobile");
        names.put(ConnectivityManager.TYPE_WIFI, "wifi");
        names.put(ConnectivityManager.TYPE_ETHERNET, "ethernet");
        names.put(ConnectivityManager.TYPE_VPN, "vpn");
    }

    public HashSet<Integer> getPermissionSet() {
        return new HashSet<>(names.keySet());
    }

    public String getPermission(int id) {
        return names.get(id);
    }
}
