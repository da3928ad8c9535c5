/*
 * One object implements many callback interfaces. Its kind selects the branch in invoke,
 * onCallback and apply, while the other overrides ignore it. Kinds 7 to 10 treat the target as a
 * u_2 and reach its sink b, and kinds 7 and 8 post events through the listener's handler. Every
 * branch casts its argument, so a mismatched kind and argument type throws ClassCastException.
 */
package app.dispatch6

import Ju.Z_2
import P2.E_2
import V2.A_2
import V2.t_2
import V2.u_2
import V2.y_2
import V2.z_2
import X2.q_2
import android.os.Handler
import android.os.SystemClock
import androidx.activity.result.ActivityResultCallback
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceDataProvider
import com.rentenia.sdk.android.api.fota.data.wuqi.WuQiFotaProvider
import com.rentenia.sdk.android.devices.interactor.DeviceInteractorImpl
import com.google.common.collect.J_2
import com.google.firebase.perf.FirebasePerfRegistrar
import com.jieli.bluetooth.tool.callback.CbBasicHelper

/** One callback object for many interfaces; [kind] selects what each method does. */
class MultiCallback(

    @JvmField val kind: Int

) : P2.j_2, Xn.d_2, com.google.common.base.Function<Any?, Any?>, No.a_2, CbBasicHelper.ICallbackHandler<Any?>, xx.b_2,

    xn.h_2, ActivityResultCallback<Map<String, Boolean>>,

    Au.o_2, vu.s_2, Au.c_2

{
    // The message is split into pieces of at most 3000 characters, each logged with the prefix
    // "HTTP | ". An empty message yields no pieces and logs nothing.
    override fun j(message: String) { for (chunk in message.chunked(3000)) s1.a_2.y("HTTP | ", chunk, Vi.a_2.b) }
    override fun n(container: Xn.p_2): Any? = FirebasePerfRegistrar.a(container)
    override fun l(emitter: Z_2) { WuQiFotaProvider.l(emitter) }

    // The result is not used.
    override fun onActivityResult(result: Map<String, Boolean>) {}

    // Kinds 7, 9 and 10 act only when the target is the sink's current j. Kind 8 always runs its
    // counter step.
    override fun invoke(target: Any?) { when (kind) {

        7 -> {

            val trackCallback = target as u_2

            val sink = trackCallback.b

            // Acts only for the sink's current j and only when a listener n is set.
            if (trackCallback == sink.j && sink.n != null) {

                val configuration = sink.p
                val frameSize = configuration.b

                // Unset time when the frame size is not known
                val bufferDurationUs = if (frameSize != -1) {
                    // Integer division of the buffer size f by the frame size. For example, f =
                    // 4096 with frameSize 4 gives 1024 frames, which go with the output's sample
                    // rate to E_2.Q.
                    val bufferFrames = ((configuration.e as V2.j_2).f / frameSize).toLong()
                    val output = sink.t
                    E_2.Q(output.a.sampleRate, bufferFrames)
                } else {
                    -9223372036854775807L
                }

                // Milliseconds since the time stored in sink.W, measured on the elapsedRealtime
                // clock.
                val elapsedSinceLastFeedMs = SystemClock.elapsedRealtime() - sink.W

                val sinkListener = sink.n
                val bufferSize = (sink.p.e as V2.j_2).f
                val bufferDurationMs = E_2.Y(bufferDurationUs)

                val eventDispatcher = (sinkListener.b as A_2).j1
                // With no handler, the event is dropped.
                val handler = eventDispatcher.b as Handler?
                handler?.post(V2.k(eventDispatcher, bufferSize, bufferDurationMs, elapsedSinceLastFeedMs))
            }
        }

        9 -> { val trackCallback = target as u_2

            val sink = trackCallback.b

            // The wakeup is called only when a listener is set and sink.O is true.
            if (trackCallback == sink.j) { val sinkListener = sink.n; if (sinkListener != null && sink.O) {
                val wakeup = (sinkListener.b as A_2).P
                wakeup?.a() }}}

        10 -> { val trackCallback = target as u_2

            val sink = trackCallback.b

            // Sets sink.N only for the sink's current j.
            if (trackCallback == sink.j) { sink.N = true }}

        8 -> { val trackCallback = target as u_2

            // The shared counter y_2.c0 is decremented on every call, even when no listener is
            // set.
            y_2.c0.getAndDecrement()

            val sinkListener = trackCallback.b.n; if (sinkListener != null) {

            trackCallback.a.a

            val error = z_2()

            val eventDispatcher = (sinkListener.b as A_2).j1
            val handler = eventDispatcher.b as Handler?
            handler?.post(V2.k(eventDispatcher, error, 1)) }}

        // These kinds only check the target's type, throwing ClassCastException for anything else.
        0, 1, 2, 3, 4, 5, 6 -> target as U2.j_2

        else -> {
            val sinkListener = (target as t_2).a.n
            if (sinkListener != null) {
                val renderer: T2.a_2 = sinkListener.b as A_2
                // renderer.t is read under the a_3 lock, and observer.f under observer.c. The !!
                // throws if f is null.
                val observer = synchronized(renderer.a_3) { renderer.t }
                if (observer != null) {
                    synchronized(observer.c) { observer.f!! }
                }
            }
        }
    }}

    // Kind 15 calls onFileReadStart. Any other kind posts a new MultiCallback(16), whose own
    // onCallback also takes this else branch.
    override fun onCallback(callback: Any?) { when (kind) {

        15 -> (callback as Zp.b_2).onFileReadStart()

        else -> ((callback as aq.a_2) as Xp.b_2).postCbEvent(MultiCallback(16))
    }}

    // Kind 13 calls player.w() before reading P, maps timeline.b with c_2(20) through s_2.u, and
    // passes the result to J_2.q. Other kinds cast the input to Throwable.
    override fun apply(input: Any?): Any? = when (kind) {

        13 -> {
            val player = input as q_2
            player.w()
            val timeline = player.P
            val mapper = com.google.gson.internal.c_2(20)
            J_2.q(com.google.common.collect.s_2.u(timeline.b, mapper))
        }

        else -> LorvevelCustomDeviceDataProvider.x(input as Throwable) }

    // Both arguments are cast, to Throwable and Int, before the call.
    override fun c(error: Any?, attempt: Any?): Any? = DeviceInteractorImpl.o(error as Throwable, attempt as Int)

    override fun i(value: No.b_2) {}
}
