/*
 * Writes the configured channel id and a fixed "Global" promotion source into the private "main"
 * preferences, reports the channel resolved from the application, and finally turns the app
 * settings flag off.
 */
package startup;

import android.content.Context;
import android.content.SharedPreferences;

import channel.ChannelConfig;
import channel.ChannelReporter;

import ora.clean.MainApplication;

import settings.AppSettings;

public final class ChannelInitializer implements AppInitializer {
    @Override
    public final void initChannel(MainApplication application) {
        final int channelId = ChannelConfig.channelId;
        final SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = null;
        SharedPreferences.Editor edit2;
        // When getSharedPreferences yields null the editor stays null and the write is skipped
        // instead of throwing.
        if (sharedPreferences == null) {
            edit2 = null;
        } else {
            edit2 = sharedPreferences.edit();
        }
        if (edit2 != null) {
            edit2.putInt("channel_id", channelId);
            // apply() commits asynchronously, so a read right after may still race the disk write
            // but sees the in-memory value.
            edit2.apply();
        }
        ChannelReporter.report(ChannelConfig.resolveChannel(application));
        // put promotion source
        final SharedPreferences sharedPreferences2 = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences2 != null) {
            edit = sharedPreferences2.edit();
        }
        if (edit != null) {
            edit.putString("promotion_source", "Global");
            edit.apply();
        }
        AppSettings.getInstance(application).setEnabled(false);
    }

}
