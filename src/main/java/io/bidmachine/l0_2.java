/*
 * Fills the release section of an app description. Both build overloads, one taking the adcom App
 * builder and one the SDK App builder, set an equal Release message built from the app's
 * BuildInfo.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.App;

public final class l0_2 {

    public void build(android.content.Context mContext, Context.App.Builder iABAppBuilder) {
        iABAppBuilder.setRelease(
                buildReleaseInfo(mContext)
        );
    }

    public void build(android.content.Context mContext, App.Builder iABAppBuilder) {
        iABAppBuilder.setRelease(
                buildReleaseInfo(mContext)
        );
    }

    /**
     * The build type is always set. SHA-1 and SHA-256 signatures are added only when TextUtils
     * reports them non-empty, so a null or empty signature leaves that field unset.
     */
    private Context.App.Release buildReleaseInfo(android.content.Context context) {
        BuildInfo mBuildInfo = BuildInfo.obtain(context);
        Context.App.Release.Builder iabAppReleaseBuilder = Context.App.Release.newBuilder();
        iabAppReleaseBuilder.setType(getBuildType(mBuildInfo));
        String signatureSHA1 = mBuildInfo.getSha1Signature(context);
        if (!TextUtils.isEmpty(signatureSHA1)) {
            iabAppReleaseBuilder.setSignatureSHA1(signatureSHA1);
        }
        String signatureSHA256 = mBuildInfo.getSha256Signature(context);
        if (!TextUtils.isEmpty(signatureSHA256)) {
            iabAppReleaseBuilder.setSignatureSHA256(signatureSHA256);
        }
        return iabAppReleaseBuilder.build();
    }

    private String getBuildType(BuildInfo buildInfo) {
        // A debuggable build reports "debug"; anything else reports "release".
        return buildInfo.isDebuggable() ? "debug" : "release";
    }
}
