package connection

import com.rentenia.sdk.android.devices.interactor.ConnectionState
import kotlinx.coroutines.flow.first

/**
 * Suspends until the first CONNECTED state, then returns it.
 */
suspend fun SppConnection.awaitConnectionStates(): ConnectionState =
    connectionStates.first { it == ConnectionState.CONNECTED }
