/*
 * Serves three callback interfaces with one object, casting the constructor's source to whatever
 * type the called method needs, so each instance must be built with the source that matches the
 * callback it is used for.
 */
package app.sdk.glue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.utils.lazy.LazyValue;

import instrument.ErrorReportData;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import reports.ReportFileStore;

public final class ActionHandler implements com.facebook.internal.l_2.a_2, LazyValue, TitleBar.ButtonClickListener {
    public final Object source;

    public ActionHandler(Object source) {
        this.source = source;
    }

    @Override
    public void e(boolean success) {
        // With success true, the source string is parsed into ErrorReportData and written only
        // when both its error message and timestamp are present; any exception while doing so is
        // dropped.
        String source = (String)this.source;
        if (success) {
            try {
                ErrorReportData rc = new ErrorReportData(source);
                if (rc.errorMessage != null && rc.timestamp != null) {
                    ReportFileStore.writeReport(rc.fileName, rc.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Object get() {
        return io.bidmachine.f0_2.a((io.bidmachine.m_2)this.source);
    }

    @Override
    public void onButtonClick(View view) {
        Context context;
        // Starts the whitelist screen from the main activity held as source.
        context = (WifiSecurityMainActivity)this.source;
        context.startActivity(new Intent(context, WifiSecurityWhiteListActivity.class));
    }
}
