// Stand-in for the AppLovin SDK's bid token listener.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
