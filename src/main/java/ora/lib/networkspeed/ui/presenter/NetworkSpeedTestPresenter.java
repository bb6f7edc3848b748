/*
 * Runs a network speed test by tying the view's lifecycle to the SpeedTester instance that
 * attachView gets. attachView must run first, since it creates the progress dialog, the
 * main-thread Handler and the tester that the other methods dereference. showEmptyState installs a
 * callback and starts the tester, refreshList resets the download counters and starts the download
 * phase, and the static beginTest starts the upload phase and the speed timer. showScanResult
 * cancels both timers and any pending HTTP calls; onDropView does the same and then detaches the
 * callback, the holder and all queued main-thread work.
 */
package ora.lib.networkspeed.ui.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.dispatch2.ProgressNotifyRunnable;
import app.dispatch2.PopupRunnable;
import app.dispatch2.ProgressTimer;
import app.dispatch2.SpeedTestTimer;
import app.dispatch2.TimerStartRunnable;
import app.dispatch2.ResultRunnable;

import app.scan.ui.MireRiaView;
import app.scan.ui.ScanView2;

import app.speedtest.ByteArrayRequestBody;
import app.speedtest.SpeedTestCallback;
import app.speedtest.SpeedTester;

import helper.TitledProgressDialog;

import okhttp3.OkHttpClient;

import networkspeedconfig.SpeedFormatter;

import java.util.Arrays;

import storage.manager.ora.R;

import mvppresenter.BasePresenter;

import speedmodel.SpeedSample;

import mvpview.MvpView;

public class NetworkSpeedTestPresenter extends BasePresenter implements ScanView2 {
    public TitledProgressDialog progressDialog;
    public Handler mainHandler;
    public ProgressTimer progressTimer;
    public SpeedTestTimer speedTimer;
    public SpeedTester speedTester;
    /**
     * Set to true by beginTest and back to false by showScanResult; isSelectionEnabled reports it.
     */
    public boolean running = false;
    /**
     * isScanning returns true only when both this flag and resultReady are true.
     */
    public boolean gpsEnabled = false;
    public boolean resultReady = false;

    /**
     * Handed to the shared SpeedTester while a test runs so the tester can post its follow-ups
     * back to this presenter.
     */
    public static final class PresenterHolder {
        public final NetworkSpeedTestPresenter outer;

        public PresenterHolder(NetworkSpeedTestPresenter outer) {
            this.outer = outer;
        }
    }

    /**
     * The tester's callback for one run, reaching back to this presenter.
     */
    public abstract class SpeedCallback implements SpeedTestCallback {
        public final NetworkSpeedTestPresenter outer = NetworkSpeedTestPresenter.this;
    }

    @Override
    public final void showEmptyState() {
        // The view is null once detached, so each entry point returns early instead of touching
        // the tester.
        if ((MireRiaView) this.view == null) {
            return;
        }
        // Replaces any earlier listener on the tester. onFinish reads the view again when it is
        // called and does nothing if the view has gone, while onResult always posts the sample to
        // the main thread through mainHandler.
        this.speedTester.mListener = new SpeedCallback() {
            @Override
            public final void onFinish() {
                MireRiaView view = (MireRiaView) NetworkSpeedTestPresenter.this.view;
                if (view == null) {
                    return;
                }
                NetworkSpeedTestPresenter.this.mainHandler.post(new PopupRunnable(view, 0));
            }

            @Override
            public final void onResult(SpeedSample sample) {
                NetworkSpeedTestPresenter.this.mainHandler.post(new ResultRunnable(0, this, sample));
            }
        };
        this.speedTester.startSpeedTest();
    }

    @Override
    public final void refreshList() {
        if ((MireRiaView) this.view == null) {
            return;
        }
        // The holder is set before the download test starts so the tester has a presenter to post
        // follow-ups to; onDropView clears it again.
        this.speedTester.mPresenter = new PresenterHolder(this);
        this.mainHandler.post(new TimerStartRunnable(this, 0));
        SpeedTester tester = this.speedTester;
        // Speeds, byte count, retry count and start time are reset so figures from an earlier run
        // do not carry into this one; elapsedRealtime is monotonic, so wall-clock changes cannot
        // skew the measured duration.
        tester.mDownloadSpeed = 0;
        tester.mUploadSpeed = 0;
        tester.mDownloadTestStartTime = SystemClock.elapsedRealtime();
        tester.mDownloadedBytes = 0;
        tester.mDownloadTestRetryCount = 0;
        tester.startDownloadTest(SpeedFormatter.getConfig());
    }

    @Override
    public final void showScanResult() {
        this.running = false;
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }

        this.running = false;
        if (this.speedTimer != null) {
            this.speedTimer.cancel();
        }

        // The flag is cleared first so isCleaning reports false at once; each call is cancelled
        // only if it exists, and then every pending message and callback on the tester's handler
        // is dropped.
        this.speedTester.mIsRunning = false;
        if (this.speedTester.mUploadCall != null) {
            this.speedTester.mUploadCall.cancel();
        }

        if (this.speedTester.mDownloadCall != null) {
            this.speedTester.mDownloadCall.cancel();
        }

        if (this.speedTester.mTraceCall != null) {
            this.speedTester.mTraceCall.cancel();
        }

        this.speedTester.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void hideProgress() {
        MireRiaView view = (MireRiaView) this.view;
        if (view == null) {
            return;
        }
        // The view's action is enabled only when the dialog reports both the fine and the coarse
        // location permission.
        view.setCleanEnabled(this.progressDialog.hasPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}));
    }

    /**
     * Does nothing when the view is detached. The upload counters and start time are reset just
     * before startUploadTest, and the speed timer starts only after the upload has been launched.
     */
    public static void beginTest(NetworkSpeedTestPresenter presenter) {
        MireRiaView view = (MireRiaView) presenter.view;
        if (view == null) {
            return;
        }
        presenter.running = true;
        presenter.mainHandler.post(new ProgressNotifyRunnable(view, 0));
        presenter.speedTimer = new SpeedTestTimer(presenter);
        presenter.speedTester.mUploadTestRetryCount = 0;
        presenter.speedTester.mUploadedBytes = 0;
        OkHttpClient config = SpeedFormatter.getConfig();
        // 1 MiB of zero bytes used as the upload payload
        byte[] data = new byte[0x100000];
        Arrays.fill(data, ((byte)0));
        presenter.speedTester.mUploadTestStartTime = SystemClock.elapsedRealtime();
        presenter.speedTester.mUploadBody = new ByteArrayRequestBody(data);
        presenter.speedTester.startUploadTest(config);
        presenter.speedTimer.start();
    }

    @Override
    public final boolean isScanning() {
        return this.gpsEnabled && this.resultReady;
    }

    @Override
    public final boolean isCleaning() {
        return this.speedTester == null ? false : this.speedTester.mIsRunning;
    }

    @Override
    public final boolean isSelectionEnabled() {
        return this.running;
    }

    @Override
    public final void onDropView() {
        this.showScanResult();
        // Everything is stopped first; then the speeds are zeroed and the listener and holder
        // cleared, so the tester keeps no reference to this presenter after the view is dropped.
        this.speedTester.mDownloadSpeed = 0;
        this.speedTester.mUploadSpeed = 0;
        this.speedTester.mListener = null;
        this.speedTester.mPresenter = null;
        this.mainHandler.removeCallbacksAndMessages(null);
        this.progressDialog.destroy();
    }

    @Override
    public final void attachView(MvpView view) {
        this.progressDialog = new TitledProgressDialog(((MireRiaView)view).getContext(), R.string.title_network_speed_test);
        this.progressDialog.init();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.speedTester = SpeedTester.getInstance();
        this.speedTester.obtainTimeoutMillis = 15000;
    }
}
