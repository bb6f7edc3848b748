// Stand-in for the ad SDK's OpenRTB response protobuf message.
package com.explorestack.protobuf.openrtb;

public final class Response {
}
