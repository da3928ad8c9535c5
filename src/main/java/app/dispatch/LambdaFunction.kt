package app.dispatch

import headphone.playback.AppStateSnapshot
import headphone.playback.DisconnectedError

/**
 * Small functions of the connection use case (app.connection.ChartView), chosen by [kind]: 28 is the
 * app-state action posted when connecting failed (the headset counts as disconnected), 29 maps the
 * device info fetched for an already connected headset to "connected" (true).
 */
class LambdaFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        28 -> (value as AppStateSnapshot).copy(connectionState = DisconnectedError.INSTANCE)
        29 -> true
        else -> throw IllegalArgumentException("LambdaFunction: unknown kind $kind")
    }
}
