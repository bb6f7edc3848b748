/*
 * Listener with two roles that share the owner field. As a segment click listener, owner is the
 * traffic activity, and a click disables further clicks, records the task type, asks the presenter
 * to load traffic for it and shows the loading bar. As a ListenerGroup event, owner is a CueGroup
 * whose cues go to the Player.Listener passed to invoke.
 */
package app.ui.listener4;

import android.view.View;

import event.ListenerGroup;

import logutil.LogHelper;

import mvp.PresenterDelegate;

import networktrafficcontract.TrafficPresenterApi;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.networktraffic.ui.view.SegmentControl;

import androidx.media3.common.text.CueGroup;
import androidx.media3.common.Player;

public final class SegmentListener implements SegmentControl.OnSegmentClickListener, ListenerGroup.Event
{
    public final Object owner;

    public SegmentListener( Object owner )
    {
        this.owner = owner;
    }

    @Override
    public void onSegmentClick( int i )
    {
        NetworkTrafficMainActivity activity = ( NetworkTrafficMainActivity ) owner;
        LogHelper.logValue( "==> onSegmentClick: ", i, NetworkTrafficMainActivity.LOG );
        PresenterDelegate<TrafficPresenterApi> holder = activity.presenterDelegate;

        SegmentControl control = activity.segmentControl;
        // Segment clicks are turned off before loading, and nothing in this method turns them back
        // on.
        control.setClickIsEnabled( false );

        switch ( i )
        {
            case 0:

                activity.taskType = 0;
                // Each valid segment stores its index as taskType and loads with a second argument
                // of 0.
                holder.getPresenter().loadTraffic( activity.taskType, 0 );
                break;

            case 1:

                activity.taskType = 1;
                holder.getPresenter().loadTraffic( activity.taskType, 0 );
                break;

            case 2:

                activity.taskType = 2;
                long time = 0;
                holder.getPresenter().loadTraffic( activity.taskType, time );
                break;

            default:

                // An unknown index only logs, leaving taskType unchanged, and still falls through
                // to show the loading bar.
                NetworkTrafficMainActivity.LOG.error( "unknown segment", null );
        }
        activity.loadingBar.setVisibility( View.VISIBLE );
    }

    @Override
    public void invoke( Object obj )
    {
        ( ( Player.Listener ) obj ).onCues( ( ( CueGroup ) owner ).cues );
    }
}
