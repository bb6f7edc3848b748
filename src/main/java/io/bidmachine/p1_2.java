/*
 * Builds a connection record holding the given type plus the device's VPN and proxy status, and
 * sets it on either of two device builder types. Both message forms therefore get the same
 * connection data.
 */
package io.bidmachine;

import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.DeviceUtils;

public final class p1_2 {
    /**
     * Builds a new message on each call, with no builder shared between calls.
     */
    private Context.Device.Connection buildConnection(android.content.Context context, ConnectionType connectionType) {
        Context.Device.Connection.Builder newBuilder = Context.Device.Connection.newBuilder();
        newBuilder.setType(connectionType);
        newBuilder.setVpn(DeviceUtils.getVpnStatus(context));
        newBuilder.setProxy(DeviceUtils.getProxyStatus(context));
        return newBuilder.build();
    }

    public void build(android.content.Context context, Context.Device.Builder builder, ConnectionType connectionType) {
        builder.setConnection(buildConnection(context, connectionType));
    }

    public void build(android.content.Context context, Device.Builder builder, ConnectionType connectionType) {
        builder.setConnection(buildConnection(context, connectionType));
    }
}
