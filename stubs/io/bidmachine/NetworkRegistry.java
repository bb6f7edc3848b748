// Stand-in for the BidMachine network registry: it registers no network.
package io.bidmachine;

public final class NetworkRegistry {

    public interface c_2 {
        void onExecuted();
    }

    public static void b(NetworkRegistryCallback callback) {
    }

    public static final class b_2 {

        public static Object a(NetworkAdapter adapter) {
            return null;
        }
    }
}
