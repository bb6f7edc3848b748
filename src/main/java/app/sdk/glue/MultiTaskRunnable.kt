/*
 * Bundles six small jobs into one Runnable, chosen by the integer task code, with two untyped
 * inputs that each branch casts to its own types. Code 0 posts an install event as a Graph request
 * and records the first success in shared preferences. Codes 1 to 3 forward both inputs to static
 * helpers, code 4 starts an activity, and any other code fills or hides a text view.
 */
package app.sdk.glue

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.sdk.AppLovinAdLoadListener
import com.facebook.GraphRequest
import com.ironsource.Sd
import com.ironsource.ge_2

import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.media3.exoplayer.video.VideoSink

import org.json.JSONException

/** Runs one of several small tasks, chosen by [task], on its two inputs. */
class MultiTaskRunnable(val task:Int, val TaskInputA:Any?, val TaskInputB:Any?) : Runnable {

    /**
     * Presets task 5, which falls to the else branch, the text-view case.
     */
    constructor(view:TextView?, str:String?) : this(5, view, str)

    override fun run(){
        when(task){
            0 -> {
                // Logs the app install event once per application id
                val context = TaskInputA as Context
                val applicationId = TaskInputB as String
                val sdk = com.facebook.c_2.a
                // The branch is skipped when wc.a_2.b(sdk) is true; any Throwable from its body
                // goes to wc.a_2.a.
                if (!wc.a_2.b(sdk)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.a_2.a_3.a(context)
                            val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The key is per app, e.g. app id 123 gives 123ping; the default 0
                            // means nothing has been recorded yet.
                            val pingKey = applicationId + "ping"
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val installEvent = try {
                                mc.g_2.a(mc.g_2.a_2.MOBILE_INSTALL_EVENT, identifiers,
                                        com.facebook.appevents.n_2.a(context), com.facebook.c_2.f(context), context)
                            } catch (e: JSONException) {
                                // This rewrapped error is swallowed by the inner Exception catch,
                                // like every other failure while publishing.
                                throw com.facebook.i_2("An error occurred while publishing install.", e)
                            }
                            val referrer = com.facebook.appevents.r_2.a_2.e()
                            if (referrer != null) {
                                installEvent.put("install_referrer", referrer)
                            }
                            val graphPath = String.format("%s/activities", applicationId)
                            val request = GraphRequest.c_2.h(null, graphPath, installEvent, null)
                            // Because && short-circuits, c() runs only while no ping is stored;
                            // the time is saved when its result's c is null, otherwise a later run
                            // tries again.
                            if (lastPing == 0L && request.c().c == null) {
                                val editor = preferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                                val tag = com.facebook.c_2.b
                                com.facebook.internal.x_2.a_2.a(com.facebook.z_2.APP_EVENTS, tag, "MOBILE_APP_INSTALL has been logged")
                            }
                        } catch (e: Exception) {
                            // publishing failures are ignored
                        }
                    } catch (e: Throwable) {
                        wc.a_2.a(sdk, e)
                    }
                }
            }
            1 -> AppLovinAdServiceImpl.e(TaskInputA as AppLovinAdLoadListener?, TaskInputB as com.applovin.impl.sdk.ad.b_2? )
            2 -> ge_2.b.d(TaskInputA as Context?, TaskInputB as Sd?)
            3 -> CompositingVideoSinkProvider.f_2.d(TaskInputA as CompositingVideoSinkProvider.f_2?, TaskInputB as VideoSink.Listener?)
            4 -> (TaskInputA as Context).startActivity(TaskInputB as Intent?)
            else -> {
                val text = TaskInputB as String?
                val view = TaskInputA as TextView
                // Null or empty text hides the view; other text is set without changing
                // visibility.
                if (TextUtils.isEmpty(text)) {
                    view.visibility = View.GONE
                } else {
                    view.text = text
                }
            }
        }
    }
}
