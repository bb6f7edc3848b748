/*
 * Runs one deferred step chosen by kind, casting target and payload to the types that step uses.
 * Kind 0 appends a batch of entries to the white-list presenter's view. Kind 1 builds a Singular
 * configuration from the handler's key, secret and a device id, starts the SDK, then runs a
 * callback. Kind 2 passes its objects to a static helper. Any other kind applies a playback state
 * update, counting down pending operations and applying timeline and position changes only when
 * that count reaches zero.
 */
package wifisecurity.task;

import app.analytics.SingularInitRequest;
import app.analytics.SingularTrackHandler;

import android.text.TextUtils;

import com.google.android.gms.ads.LoadAdError;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import common.DeviceIdHelper;
import common.Logger;

import player.ui.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logutil.LogUtils;

import media.MediaTimeline;

import mvp.BasePresenter;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import playback.PlaybackState;
import playback.PlaylistTimeline;

// Runs one of several deferred actions, chosen by kind.
public final class SingularInitTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public SingularInitTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BasePresenter target = (WifiSecurityWhiteListPresenter) this.target;
                ArrayList payload = (ArrayList) this.payload;
                ListView listView = (ListView) target.view;
                // When the presenter's view is null, the batch is dropped.
                if (listView != null) {
                    listView.appendEntries(payload);
                    return;
                }
                return;
            }
            case 1: {
                SingularInitRequest target = (SingularInitRequest) this.target;
                String payload = (String) this.payload;
                Logger logger = SingularTrackHandler.logger;
                LogUtils.logConcat("Got firebaseUserId, firebaseUser: ", payload, logger);
                // The device id is set as a global property on every path, and becomes the custom
                // user id when the payload is empty.
                String dcid = DeviceIdHelper.get(target.handler.application);
                SingularConfig config = new SingularConfig(target.handler.apiKey, target.handler.apiSecret).withGlobalProperty("dcid", dcid, true);
                // A null or empty payload falls back to a custom user id of "dcid:" followed by
                // the device id, for example "dcid:abc123".
                if (!TextUtils.isEmpty(payload)) {
                    config.withGlobalProperty("firebase_user_id", payload, true);
                    config.withCustomUserId(payload);
                } else {
                    config.withCustomUserId("dcid:" + dcid);
                }
                // An Exception from init is logged and not rethrown, so the callback below still
                // runs.
                try {
                    Singular.init(target.handler.application, config);
                    logger.info("SDK initialized successfully");
                } catch (Exception e) {
                    logger.error("SDK initialization failed: " + e.getMessage(), null);
                }
                // Runs whether init succeeded or threw an Exception.
                target.callback.run();
                return;
            }
            case 2:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.b_2) this.target,
                        (LoadAdError) this.payload);
                return;
            default: {
                // Applies a playback state update once all pending operations are acknowledged.
                androidx.media3.exoplayer.d_2 target = (androidx.media3.exoplayer.d_2) this.target;
                androidx.media3.exoplayer.f_2.d_2 payload = (androidx.media3.exoplayer.f_2.d_2) this.payload;
                boolean manifestChanged;
                // Subtracts the operations this update acknowledges from the target's pending
                // count G. With G = 3 and c = 2, one operation remains and the state is not
                // applied yet.
                int pending = target.G - payload.c;
                target.G = pending;
                if (payload.d) {
                    target.H = payload.e;
                    target.I = true;
                }
                if (payload.f) {
                    target.J = payload.g;
                }
                // Only the update that brings the count to zero applies the new state.
                if (pending == 0) {
                    MediaTimeline timeline = payload.b.timeline;
                    // Going from a non-empty timeline to an empty one resets h0 to -1 and i0 to 0.
                    if (!target.g0.timeline.isEmpty() && timeline.isEmpty()) {
                        target.h0 = -1;
                        target.i0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // Each child timeline is copied by index into the matching entry of o.
                        // checkState throws IllegalStateException when the counts differ.
                        List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        androidx.media3.common.util.Assertions.checkState(list.size() == target.o.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((androidx.media3.exoplayer.d_2.d_3) target.o.get(i)).b = (MediaTimeline) list.get(i);
                        }
                    }
                    // This value is kept as the position when no change is detected.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (target.I) {
                        // A change counts when the period id differs from the target's current
                        // one, or when the requested position differs from its current position.
                        manifestChanged = !payload.b.periodId.equals(target.g0.periodId) || payload.b.requestedPositionUs != target.g0.positionUs;
                        if (manifestChanged) {
                            // For a non-ad period in a non-empty timeline, the position is shifted
                            // by the period's offset in its window: a request of 2,000,000 plus an
                            // offset of 500,000 gives 2,500,000. Otherwise the requested position
                            // is used unchanged.
                            if (!timeline.isEmpty() && !payload.b.periodId.isAd()) {
                                PlaybackState playbackInfo = payload.b;
                                Object periodUid = playbackInfo.periodId.periodUid;
                                MediaTimeline.Period period = target.n;
                                timeline.getPeriod(periodUid, period);
                                discontinuityPositionUs = playbackInfo.requestedPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = payload.b.requestedPositionUs;
                            }
                        }
                    } else {
                        manifestChanged = false;
                    }
                    // The flag is cleared before the update call, so the next batch starts unset.
                    target.I = false;
                    // Hands the new state, J, the change flag, H and the computed position to the
                    // target's update method.
                    target.I(payload.b, 1, target.J, manifestChanged, target.H, discontinuityPositionUs, -1, false);
                }
                return;
            }
        }
    }
}
