/*
 * Runs one deferred step chosen by kind. Kind 0 shows a white-list entry in the presenter's view,
 * and WhiteListDeleteTask posts it after a row is deleted. Kind 1 reports a released video
 * decoder's name to the analytics listener. Any other kind updates the activity's SSL-strip state
 * view from a check item's status.
 */
package wifisecurity.task;

import player.ui.ListView;

import model.SecurityCheckItem;
import model.WifiEntry;

import mvp.BasePresenter;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import util.TrackTypeConstants;

import video.VideoEventDispatcher;

// Runs one of several deferred actions, chosen by kind.
public final class WhiteListItemTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public WhiteListItemTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BasePresenter target = (WifiSecurityWhiteListPresenter) this.target;
                WifiEntry payload = (WifiEntry) this.payload;
                ListView listView = (ListView) target.view;
                // When the presenter's view is null, nothing is shown.
                if (listView != null) {
                    listView.showEntry(payload);
                    return;
                }
                return;
            }
            case 1: {
                VideoEventDispatcher target = (VideoEventDispatcher) this.target;
                String payload = (String) this.payload;
                int trackType = TrackTypeConstants.TRACK_TYPE;
                target.listener.owner.analyticsListener.onVideoDecoderReleased(payload);
                return;
            }
            default: {
                WifiSecurityMainActivity target = (WifiSecurityMainActivity) this.target;
                SecurityCheckItem payload = (SecurityCheckItem) this.payload;
                // Status 0 passes true as the third argument and any other status passes false;
                // the second argument is false on this path.
                WifiSecurityMainActivity.setSecurityState(target.sslStripStateView, false, payload.status == 0);
                return;
            }
        }
    }

}
