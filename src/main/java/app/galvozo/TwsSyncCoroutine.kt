/*
 * Checks TWS readiness before an update. It asks for the TWS state, and for a TWS device it also
 * asks whether the pair is connected, throwing TwsNotConnectedException if not.
 */
package app.galvozo

import com.rentenia.plugins.galvozo.exception.TwsNotConnectedException
import com.rentenia.sdk.android.logger.SdkLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class TwsSyncCoroutine(
    private val plugin: FotaPluginImpl,
) {
    suspend fun invoke() {
        SdkLog.d("awaiting for tws sync")
        val twsResolver = plugin.twsResolver
        // The request goes out in onStart, after collection of the flow has begun.
        val isTws = twsResolver.client.isTwsFlow
            .onStart { twsResolver.requestTwsState() }
            .first() as Boolean
        if (isTws) {
            val twsConnected = twsResolver.client.twsConnectedFlow
                .onStart { twsResolver.requestTwsConnectionState() }
                .first() as Boolean
            if (!twsConnected) {
                throw TwsNotConnectedException()
            }
            SdkLog.d("TWS connected or device is a headset")
        } else {
            SdkLog.d("TWS connected or device is a headset")
        }
    }
}
