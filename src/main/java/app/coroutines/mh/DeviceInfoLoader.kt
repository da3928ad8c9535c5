package app.coroutines.mh

import connection.EarbudsRepository as DeviceRepository
import connection.GalvozoDeviceFlows as DeviceRepositoryImpl
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import kotlinx.coroutines.flow.first
import com.rentenia.sdk.android.api.model.common.Gain

/**
 * A kind of 0 selects the ANC gain request; any other value selects the transparency gain request.
 */
class DeviceInfoLoader(private val device: DeviceRepository, private val kind: Int) {
    private val infoLazy: Lazy<Int> = lazy { kind }
    val info: Int by infoLazy
    companion object { private const val ANC_KIND = 0 }

    /** Sends the info request for this loader's kind, then waits for the first reported value. */
    suspend fun requestDeviceInfo(): Any? = when (kind) {
        // Both branches cast device and throw ClassCastException if it is not a
        // DeviceRepositoryImpl. The request is sent before first() suspends for a value.
        ANC_KIND -> {
            (device as DeviceRepositoryImpl).sendAndAwait(DeviceInfoRequest(19.toByte()))
            (device as DeviceRepositoryImpl).ancGainNumFlow.first()
        }
        else -> {
            (device as DeviceRepositoryImpl).sendAndAwait(DeviceInfoRequest(20.toByte()))
            (device as DeviceRepositoryImpl).transparencyGainNumFlow.first()
        }
    }

    /** The top gain step the device reports for this loader's mode; gains map onto 0..resolveIndex(). */
    suspend fun resolveIndex(): Int = (requestDeviceInfo() as Number).toInt()

    /**
     * Maps a device gain step to a Gain (GalvozoHearingModePlugin.getGain): step / resolveIndex(),
     * clamped to 0..1, and 0.0 when the device reports no steps, as DeviceFlowCollector does.
     */
    suspend fun canHandleSos(level: Any?): Gain {
        val steps = resolveIndex()
        return Gain(if (steps > 0) ((level as Number).toDouble() / steps).coerceIn(0.0, 1.0) else 0.0)
    }
}
