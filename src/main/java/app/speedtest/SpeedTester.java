/*
 * Measures network speed against public Cloudflare endpoints through one process-wide instance.
 * startSpeedTest fetches the trace endpoint and posts the parsed ip and loc values to the main
 * thread. The download and upload tests each chain requests until their time budget,
 * obtainTimeoutMillis, runs out, and they update running byte counts and bits-per-second speeds in
 * public fields. Each request path retries a fixed number of times after errors, then reports
 * through tasks posted to a main-thread handler. The start times and the upload body are read but
 * never assigned in this class, so elapsed time is measured from whatever start time is stored.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.impl.tb;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ironsource.TraceNoBodyFinishTask;
import com.ironsource.TraceErrorFinishTask;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okhttp3.Call;

import utils.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

import logging.Logger;

import network.SpeedFormatter;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import app.dispatch2.MultiTaskRunnable;

import tasks.PresenterTaskRunnable;

public final class SpeedTester {
    public static final Logger logger = Logger.createLogger(SpeedTester.class);
    @SuppressLint({"StaticFieldLeak"})
    public static volatile SpeedTester instance;
    public ByteArrayRequestBody mUploadBody;
    public Call mUploadCall;
    public Call mDownloadCall;
    public Call mTraceCall;
    /**
     * Bound to the main looper, so runnables posted here run on the main thread rather than on
     * OkHttp's callback threads.
     */
    public final Handler handler;
    public NetworkSpeedTestPresenter.PresenterHolder mPresenter;
    public long mDownloadTestStartTime;
    /**
     * Each path retries while its counter is below 4, giving four retries over the counter's
     * lifetime.
     */
    public int mDownloadTestRetryCount;
    public int mUploadTestRetryCount;
    public int mTraceTestRetryCount;
    public long mUploadTestStartTime;
    public long mUploadedBytes;
    /**
     * Speeds are in bits per second: bytes * 8000 / elapsed milliseconds.
     */
    public long mDownloadSpeed;
    public long mUploadSpeed;
    public long mDownloadedBytes;

    /**
     * Budget in milliseconds for each test loop. onResponse compares against the copy taken when
     * its request started, while continueUpload and continueDownload read the field afresh.
     */
    public int obtainTimeoutMillis;
    /**
     * Set true when a request starts. Set false once a loop runs out of time or exhausts its
     * retries, and, for downloads, when a stream ends.
     */
    public boolean mIsRunning;
    public SpeedTestCallback mListener;

    public SpeedTester() {
        this.handler = new Handler(Looper.getMainLooper());
        this.mDownloadTestStartTime = 0L;
        this.mDownloadTestRetryCount = 0;
        this.mUploadTestRetryCount = 0;
        this.mTraceTestRetryCount = 0;
        this.mUploadTestStartTime = 0L;
        this.mUploadedBytes = 0L;
        this.mDownloadSpeed = 0L;
        this.mUploadSpeed = 0L;
        this.mDownloadedBytes = 0L;
        this.obtainTimeoutMillis = 15000;
        this.mIsRunning = false;
    }

    /**
     * Within the budget (elapsed <= obtainTimeoutMillis) this starts the next upload, so uploads
     * run back to back; past it, it stops the test and cancels the current call. Example: start at
     * 1000 and now at 15000 gives elapsed 14000 <= 15000, so another upload goes out.
     */
    public static void continueUpload(SpeedTester tester, OkHttpClient client) {
        if (SystemClock.elapsedRealtime() - tester.mUploadTestStartTime <= (long) tester.obtainTimeoutMillis) {
            tester.startUploadTest(client);
            return;
        }
        tester.mIsRunning = false;
        tester.mUploadCall.cancel();
    }

    /**
     * Past the time budget this only marks the test stopped. Before it, the current call is cancelled and a fresh
     * download request replaces it.
     */
    public static void continueDownload(SpeedTester tester, OkHttpClient client) {
        // This uses >= where continueUpload uses <=, so at exactly 15000 ms elapsed a download
        // stops while an upload would start again.
        if (SystemClock.elapsedRealtime() - tester.mDownloadTestStartTime >= (long) tester.obtainTimeoutMillis) {
            tester.mIsRunning = false;
            return;
        }
        // The finished or failed call is cancelled before startDownloadTest replaces mDownloadCall
        // with the new one.
        tester.mDownloadCall.cancel();
        tester.startDownloadTest(client);
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock keeps two racing threads from each creating one.
     */
    public static SpeedTester getInstance() {
        if (instance == null) {
            synchronized (SpeedTester.class) {
                if (instance == null) {
                    instance = new SpeedTester();
                }
            }
        }
        return instance;
    }

    /**
     * Retries reuse the same client and request and share mTraceTestRetryCount, so network
     * failures, missing bodies and read errors together get four retries. Each attempt is enqueued
     * through Firebase Performance Monitoring's OkHttp wrapper and replaces mTraceCall.
     */
    public final void requestTrace(final OkHttpClient client, final Request request) {
        FirebasePerfOkHttpClient.enqueue(mTraceCall = client.newCall(request), new Callback() {
            @Override
            public final void onFailure(Call call, IOException e) {
                SpeedTester tester = SpeedTester.this;
                if (tester.mTraceTestRetryCount < 4) {
                    ++tester.mTraceTestRetryCount;
                    tester.requestTrace(client, request);
                    return;
                }
                // Here the report is posted only when a listener is set; the missing-body report
                // below is posted without that check.
                if (tester.mListener != null) {
                    tester.handler.post(new com.unity3d.services.banners.a_2(tester, 3));
                }
                SpeedTester.logger.error(null, e);
            }

            @Override
            public final void onResponse(Call call, Response response) {
                SpeedTester tester = SpeedTester.this;
                Handler mainHandler = tester.handler;
                BufferedReader reader = null;
                String ip = null;
                String loc = null;
                try {
                    try {
                        Logger.logValue(response.isSuccessful());
                        ResponseBody body = response.body();
                        if (body == null) {
                            if (tester.mTraceTestRetryCount < 4) {
                                ++tester.mTraceTestRetryCount;
                                tester.requestTrace(client, request);
                            } else {
                                mainHandler.post(new TraceNoBodyFinishTask(tester, 1));
                            }
                            return;
                        }
                        reader = new BufferedReader(new InputStreamReader(body.byteStream()));
                        // The trace response has one "key=value" pair per line.
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Only lines that split into exactly two parts count: "ip=value" sets
                            // ip, while a line with a second '=' or an empty value such as "loc="
                            // is skipped, since split drops trailing empty strings.
                            String[] parts = line.split("=");
                            if (parts.length == 2) {
                                if (Objects.equals(parts[0], "ip")) {
                                    ip = parts[1];
                                }
                                // A repeated key keeps the value from its last line.
                                if (Objects.equals(parts[0], "loc")) {
                                    loc = parts[1];
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Read errors use the same retry counter as network failures.
                        if (tester.mTraceTestRetryCount < 4) {
                            ++tester.mTraceTestRetryCount;
                            tester.requestTrace(client, request);
                            return;
                        }
                        if (tester.mListener != null) {
                            mainHandler.post(new TraceErrorFinishTask(tester, 1));
                        }
                        SpeedTester.logger.error(null, e);
                        return;
                    }
                } finally {
                    // This runs on every exit, including the early returns for retries, so each
                    // response is closed before the callback ends; a retry's new call is already
                    // enqueued by then.
                    IoUtils.closeQuietly(reader);
                    IoUtils.closeQuietly(response);
                }
                // ip and loc may still be null here if the response lacked those lines. Paths that
                // returned for a retry or an error never get here.
                mainHandler.post(new tb(tester, ip, 1, loc));
            }
        });
    }

    /**
     * Sends one POST of mUploadBody, and both handlers keep the loop going through continueUpload.
     * This method does not reset mUploadTestStartTime, mUploadedBytes or mUploadTestRetryCount.
     */
    public final void startUploadTest(final OkHttpClient client) {
        this.mIsRunning = true;
        final long timeout = (long) this.obtainTimeoutMillis;
        Request.Builder builder = new Request.Builder();
        builder.url("https://speed.cloudflare.com/__up?measId=0");
        builder.post(this.mUploadBody);
        FirebasePerfOkHttpClient.enqueue(mUploadCall = client.newCall(builder.build()), new Callback() {
            @Override
            public final void onFailure(Call call, IOException e) {
                SpeedTester.logger.error("Fail to upload test, onFailure", e);
                SpeedTester tester = SpeedTester.this;
                // The retry goes through continueUpload, which checks the budget first, so a retry
                // past the budget only stops the test.
                if (tester.mUploadTestRetryCount < 4) {
                    SpeedTester.logger.debug("mUploadTestRetryCount: " + tester.mUploadTestRetryCount);
                    ++tester.mUploadTestRetryCount;
                    SpeedTester.continueUpload(tester, client);
                    return;
                }
                // With retries spent, the test stops and the presenter is notified on its own main
                // handler; with no presenter set, nothing is reported.
                tester.mIsRunning = false;
                NetworkSpeedTestPresenter.PresenterHolder presenter = tester.mPresenter;
                if (presenter != null) {
                    presenter.outer.mainHandler.post(new MultiTaskRunnable(presenter, 0));
                }
            }

            @Override
            public final void onResponse(Call call, Response response) {
                SpeedTester tester = SpeedTester.this;
                // Each completed response adds a fixed 1048576 bytes, whatever
                // response.isSuccessful() reports.
                tester.mUploadedBytes += 1048576L;
                SpeedTester.logger.debug("==> uploadTest, onResponse, success: " + response.isSuccessful());
                IoUtils.closeQuietly(response);
                if (SystemClock.elapsedRealtime() - tester.mUploadTestStartTime > 0L) {
                    // Example: three responses give 3145728 bytes; after 2000 ms that is 3145728 *
                    // 8000 / 2000 = 12582912 bits per second, about 12.6 Mbit/s. The check above
                    // keeps a zero elapsed time out of the division.
                    tester.mUploadSpeed = tester.mUploadedBytes * 8000L / (SystemClock.elapsedRealtime() - tester.mUploadTestStartTime);
                    if (SystemClock.elapsedRealtime() - tester.mUploadTestStartTime > timeout) {
                        tester.mIsRunning = false;
                        tester.mUploadCall.cancel();
                    }
                }
                // This runs even after the timeout branch; with obtainTimeoutMillis unchanged,
                // continueUpload sees the same spent budget and starts no further upload.
                SpeedTester.continueUpload(tester, client);
            }
        });
    }

    /**
     * Requests a 209715200-byte (200 MiB) body and measures speed while it streams; a stream that
     * ends early chains another download through continueDownload. This method does not reset
     * mDownloadTestStartTime, mDownloadedBytes or mDownloadTestRetryCount.
     */
    public final void startDownloadTest(final OkHttpClient client) {
        this.mIsRunning = true;
        final long timeout = (long) this.obtainTimeoutMillis;
        Request.Builder builder = new Request.Builder();
        Locale locale = Locale.US;
        builder.url("https://speed.cloudflare.com/__down?measId=0&bytes=209715200");
        FirebasePerfOkHttpClient.enqueue(mDownloadCall = client.newCall(builder.build()), new Callback() {
            @Override
            public final void onFailure(Call call, IOException e) {
                SpeedTester.logger.error("Fail to download test, onFailure", e);
                SpeedTester tester = SpeedTester.this;
                // continueDownload cancels the failed call and starts a fresh one only while time
                // remains.
                if (tester.mDownloadTestRetryCount < 4) {
                    SpeedTester.logger.debug("mDownloadTestRetryCount: " + tester.mDownloadTestRetryCount);
                    ++tester.mDownloadTestRetryCount;
                    SpeedTester.continueDownload(tester, client);
                    return;
                }
                tester.mIsRunning = false;
                NetworkSpeedTestPresenter.PresenterHolder presenter = tester.mPresenter;
                if (presenter != null) {
                    presenter.outer.mainHandler.post(new PresenterTaskRunnable(presenter, 1));
                }
            }

            @Override
            public final void onResponse(Call call, Response response) {
                SpeedTester tester = SpeedTester.this;
                InputStream stream = null;
                try {
                    try {
                        SpeedTester.logger.debug("==> downloadTest, onResponse, success: " + response.isSuccessful());
                        ResponseBody body = response.body();
                        if (body != null) {
                            stream = body.byteStream();
                            // Reads 8 KiB at a time and refreshes mDownloadedBytes and
                            // mDownloadSpeed after every read, so those fields show live progress.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = stream.read(buffer);
                                if (read == -1) {
                                    // At the end of the stream the test is marked stopped, then
                                    // continueDownload starts another request, which sets
                                    // mIsRunning true again, if time remains.
                                    tester.mIsRunning = false;
                                    SpeedTester.continueDownload(tester, client);
                                    break;
                                }
                                // This total is not reset between chained requests, so the speed
                                // is averaged over everything downloaded since
                                // mDownloadTestStartTime.
                                tester.mDownloadedBytes += (long) read;
                                long elapsed = SystemClock.elapsedRealtime() - tester.mDownloadTestStartTime;
                                // While elapsed is 0 ms or less, no speed is computed, which
                                // avoids dividing by zero.
                                if (elapsed <= 0L) {
                                    continue;
                                }
                                // Example: 5000000 bytes after 4000 ms give 5000000 * 8000 / 4000
                                // = 10000000 bits per second.
                                tester.mDownloadSpeed = tester.mDownloadedBytes * 8000L / elapsed;
                                // Reaching the budget leaves the loop without starting another
                                // request; the finally block then closes the stream and response.
                                if (elapsed >= timeout) {
                                    tester.mIsRunning = false;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        SpeedTester.logger.error("Fail to download test, onResponse", e);
                        // Read errors share mDownloadTestRetryCount with onFailure.
                        if (tester.mDownloadTestRetryCount < 4) {
                            ++tester.mDownloadTestRetryCount;
                            SpeedTester.continueDownload(tester, client);
                        } else {
                            tester.mIsRunning = false;
                            NetworkSpeedTestPresenter.PresenterHolder presenter = tester.mPresenter;
                            if (presenter != null) {
                                presenter.outer.mainHandler.post(new PresenterTaskRunnable(presenter, 1));
                            }
                        }
                    }
                } finally {
                    IoUtils.closeQuietly(stream);
                    IoUtils.closeQuietly(response);
                }
            }
        });
    }

    /**
     * Entry point for the trace step: builds a GET for the trace endpoint and hands it to
     * requestTrace.
     */
    public final void startSpeedTest() {
        // Only the trace counter is reset per run; within this class the upload and download
        // counters are set to 0 only by the constructor.
        this.mTraceTestRetryCount = 0;
        // This client is reused for every trace retry.
        OkHttpClient client = SpeedFormatter.createClient();
        Request.Builder builder = new Request.Builder();
        builder.url("https://cloudflare.com/cdn-cgi/trace");
        builder.addHeader("accept", "*/*");
        builder.addHeader("Content-Type", "application/json");
        this.requestTrace(client, builder.build());
    }
}
