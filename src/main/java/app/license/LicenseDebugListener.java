/*
 * Wraps one untyped target used two ways: as a toggle listener it casts the target to the debug
 * activity, and as a lazy value it passes it as a String to AdaptiveRenderingParams.k. Because the
 * two casts need different types, each instance can fill only one role.
 */
package app.license;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.utils.lazy.LazyValue;

import licensing.LicenseConfig;

public final class LicenseDebugListener implements ThinkToggleItem.ToggleListener, LazyValue {
    public final Object target;

    public LicenseDebugListener(Object object) {
        this.target = object;
    }

    @Override
    public void onToggleChanged(int id, boolean checked) {
        LicenseDebugActivity licenseDebugActivity = (LicenseDebugActivity) this.target;
        int defaultCode = LicenseDebugActivity.DEFAULT_CODE;
        // Ids 2 and 4 each store the new state under their own boolean key, then rebuild the item
        // list so the row reflects it; other ids are ignored.
        if (id == 2) {
            LicenseConfig.store.setBoolean(licenseDebugActivity, "always_check_license_when_enter_main_ui ", checked);
            licenseDebugActivity.buildItems();
        } else if (id == 4) {
            LicenseConfig.store.setBoolean(licenseDebugActivity, "test_pro_license", checked);
            licenseDebugActivity.buildItems();
        }
    }

    @Override
    public Object get() {
        return AdaptiveRenderingParams.k((String) this.target);
    }
}
