// Stand-in for the BidMachine user agent reader: answers the system's default HTTP user agent.
package io.bidmachine;

import android.content.Context;

public final class UserAgentManager {

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }
}
