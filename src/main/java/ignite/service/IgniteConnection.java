/*
 * Implements the connection contract with no behavior: every status check returns false, the
 * service API and context getters return null, and connect, disconnect and every service,
 * credential and token callback have empty bodies. Only the constructor does work, handing
 * settings and reporter to BaseIgniteConnection.
 */
package ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import igniteevents.IgniteEventReporter;

public final class IgniteConnection extends BaseIgniteConnection {

    /**
     * Stays false even after connect or requestCredentials, since neither changes any state.
     */
    @Override
    public final boolean isConnected() {
        return false;
    }

    @Override
    public final void connect(String str) {
    }

    @Override
    public final boolean isServiceBound() {
        return false;
    }

    @Override
    public final boolean isServiceAvailable() {
        return false;
    }

    @Override
    public final boolean isAuthenticated() {
        return false;
    }

    @Override
    public final IIgniteServiceAPI getServiceApi() {
        // Callers must check for null before using the service API.
        return null;
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final void onCredentialsRequestSuccess(String value, String responseCode) {
    }

    @Override
    public final void onCredentialsRequestFailed(String errorCode) {
    }

    /**
     * Binding events are ignored, so isServiceBound stays false.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public final void onServiceBound(ComponentName name, IBinder service) {
    }

    @Override
    public final void requestCredentials(String str) {
    }

    @Override
    public final void onTokenReceived(String str) {
    }

    public IgniteConnection(IgniteSettings settings, IgniteEventReporter reporter) {
        super(settings, reporter);
    }
}
