package stepfactory

import app.audio7.ConnectivityListener
import kotlin.jvm.internal.Ref

/**
 * The listener TestFlowActivity.buildSteps hands to HeadsetStateMonitor.start to probe the
 * headphones: the monitor reports the current connectivity during start(), and [connected] keeps
 * it. Kind 0 is the only kind the activity creates.
 */
class HeadphoneStateCallback(
    private val connected: Ref.BooleanRef,
    private val kind: Int,
) : ConnectivityListener {

    override fun onConnectivityChanged(isConnected: Boolean) {
        when (kind) {
            else -> connected.element = isConnected
        }
    }
}
