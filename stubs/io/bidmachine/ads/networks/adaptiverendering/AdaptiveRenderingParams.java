// Stand-in for the BidMachine adaptive rendering parameters: its lazy values hold nothing.
package io.bidmachine.ads.networks.adaptiverendering;

public final class AdaptiveRenderingParams {

    public static Object k(String key) {
        return null;
    }

    public static Object l(io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return null;
    }
}
