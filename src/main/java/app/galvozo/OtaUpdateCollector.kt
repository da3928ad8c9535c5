package app.galvozo

import app.fota.FotaState
import app.fota.FotaTransferFinished
import app.fota.FotaUpdateSucceeded
import com.rentenia.sdk.android.logger.L
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.minutes

/**
 * The OTA progress step of [FotaPluginImpl.start] (kind 25 of the merged
 * app.device.flow.DeviceFlowCollector, which OtaProgressCollector imports under that name): each
 * update state goes on to [block]; after the transfer has finished it waits for the device to
 * drop and come back, then reports [FotaUpdateSucceeded].
 */
class OtaUpdateCollector(
    val kind: Int,
    val block: FlowCollector<Any?>,
    val source: FotaPluginImpl,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as FotaState
        // The state is forwarded first, so collectors see FotaTransferFinished before the
        // disconnect and reconnect wait.
        block.emit(state)
        if (state !is FotaTransferFinished) return
        L.d("OTA: Transfer finished, awaiting for device to disconnect...")
        source.awaitDisconnect()
        L.d("OTA: Device disconnected, awaiting for device to reconnect")
        // If reconnecting takes over a minute, a TimeoutCancellationException ends the flow and
        // success is never emitted.
        withTimeout(1.minutes) { source.awaitReconnect() }
        L.d("OTA: Device is back online. Update finished successfully!")
        block.emit(FotaUpdateSucceeded)
    }
}
