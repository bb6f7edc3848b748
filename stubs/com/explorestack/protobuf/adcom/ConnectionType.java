// Stand-in for the ad SDK's AdCOM connection type enum.
package com.explorestack.protobuf.adcom;

public enum ConnectionType {
    CONNECTION_TYPE_INVALID,
    CONNECTION_TYPE_WIFI,
    CONNECTION_TYPE_CELLULAR
}
