/*
 * Runnable that dispatches on an integer code. Code 0 pushes a scan's threat count to the
 * antivirus main view, advances its progress, saves and shows the risk count, and records in the
 * "main" preferences that threats were found. Code 4 calls the messaging object's g only when
 * f.a() is true. The other codes hand the target to a static method of its class.
 */
package app.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

import antivirusui.AntivirusMainView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.T7;
import com.ironsource.Df;
import com.ironsource.va;

import io.bidmachine.rendering.ad.view.AdView;

import java.util.ArrayList;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

public final class MainRunnable implements Runnable {

	public final int type;
	public final Object target;

	public MainRunnable(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0: {
				ScanTask state = (ScanTask) target;
				// threats must be non-null whenever config is set, since its size is read without
				// a check.
				ArrayList list = state.threats;
				AntivirusMainPresenter.ScanConfig config = state.config;
				if (config != null) {
					int size = list.size();
					// Each of the three view lookups is null-checked separately, so with no view
					// attached the count is neither shown nor saved, and no preference is written.
					AntivirusMainView view = (AntivirusMainView) config.this$0.view;
					if (view != null) {
						view.showThreatCount(size);
						view.updateProgress(config.progressGenerator.next(1, 100));
					}
					AntivirusMainPresenter.ScanConfig currentConfig = state.config;
					int threatCount = list.size();
					AntivirusMainPresenter presenter = currentConfig.this$0;
					AntivirusMainView presenterView = (AntivirusMainView) presenter.view;
					if (presenterView != null) {
						presenter.saveRiskIssueCount(threatCount);
						presenterView.showRiskCount(threatCount);
					}
					AntivirusMainView view2 = (AntivirusMainView) state.config.this$0.view;
					if (view2 != null) {
						view2.onThreatsFound();
						// The same key is also set when a scan finishes.
						SharedPreferences prefs = view2.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();
						if (edit != null) {
							edit.putBoolean("has_entered_and_found_threats", true);
							edit.apply();
						}
					}
				}
				return;
			}
			case 1:
				Df.i((Df) target);
				return;
			case 2:
				va.e((va) target);
				return;
			case 3:
				AdView.p((AdView) target);
				return;
			case 4: {
				FirebaseMessaging messaging = (FirebaseMessaging) target;
				boolean isTriggered = messaging.f.a();
				if (isTriggered) {
					messaging.g();
				}
				return;
			}
			default:
				T7.b((T7) target);
		}
	}
}
