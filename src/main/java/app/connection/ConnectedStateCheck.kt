package app.connection

import com.rentenia.sdk.android.devices.interactor.ConnectionState

/**
 * Whether a headset's connection state is CONNECTED: the role of kind 18 of the R8-merged
 * ConnectionLambda2 ("only CONNECTED yields true"), which ConnectionWaitFunction builds as
 * `DataHandler2(18)` to wait for the connection.
 */
class ConnectedStateCheck(@Suppress("UNUSED_PARAMETER") kind: Int) : (ConnectionState) -> Boolean {
    override fun invoke(state: ConnectionState): Boolean = ConnectionState.CONNECTED == state
}
