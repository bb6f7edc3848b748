/*
 * Runs one of three deferred calls as a Runnable, chosen by the integer task code, and casts the
 * two untyped inputs to the types that branch expects.
 */
package app.sdk.glue

import android.util.Pair

import com.facebook.GraphRequest
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals

import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener

import java.util.ArrayList

class CallbackRunnable(val task:Int, val TaskInputA:Any?, val TaskInputB:Any?) : Runnable {
    override fun run(){
        when(task){
            0 -> {
                // Task 0 first hands each pair's second element to a() on its first, then calls
                // a() on every entry in TaskInputB's d list, passing TaskInputB itself.
                for (pair in TaskInputA as ArrayList<Pair<GraphRequest.b_2, com.facebook.g_2>>)
                    pair.first.a(pair.second)
                for (callback in (TaskInputB as com.facebook.f_2).d)
                    (callback as com.facebook.f_2.a_2).a(TaskInputB)
            }
            1 -> BiddingBaseManager.a(TaskInputA as BiddingBaseManager?, TaskInputB as BiddingSignals?)
            else -> VideoRendererEventListener.EventDispatcher.f(TaskInputA as VideoRendererEventListener.EventDispatcher?, TaskInputB as Exception?)
        }
    }
}
