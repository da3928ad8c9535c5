/*
 * Handles the outcome of an API version request made with code 768, the only response code any
 * handler here acts on. Failures and error responses cache an ErrorCode2 on the owner.
 * applyApiVersion reads the body into ApiVersionInfo, stores the version on the owner's cache
 * object, and broadcasts the version, a value and one packet size per PacketSizeKey. It then
 * starts each descriptor that is still stopped. Retrying is off: shouldRetry returns false and
 * onRetry does nothing.
 */
package apiversion

import android.util.Log
import app.connection.ConnectionManager
import app.connection.DescriptorState
import app.converter.DeviceKey
import app.converter.ErrorCode2
import app.converter.PacketSizeKey
import app.dispatch11.EqualizerNotifier
import app.dispatch11.LongValueNotifier
import app.fetcher.ApiVersionBase
import app.mp4.Mp4Box
import app.quaridex.cache.CacheOwner
import app.state5.ApiResponse
import app.store3.ByteUtils

public class ApiVersionFetcher(
    private val owner: CacheOwner,
    connectionManager: ConnectionManager,
) : ApiVersionBase(10, connectionManager) {
    /**
     * Responses that are not an ApiResponse are only logged, while an ApiResponse with any other
     * code is dropped without a log.
     */
    public override fun onFailed(response: Mp4Box, error: ErrorCode2) {
        if (response !is ApiResponse) {
            Log.w("V2ApiVersionFetcher", "[onFailed] Failed to fetch the API, reason=$error")
            return
        }
        if (response.code == 768) {
            owner.cache(error)
        }
    }

    public override fun requestApiVersion() {
        requestVersion(768)
    }

    public override fun onRetry() {
    }

    public override fun onResponse(response: ApiResponse, details: ApiResponse) {
        val errorType = response.errorType()
        if (response.code == 768) {
            owner.cache(ErrorCode2.valueOf(errorType))
        }
    }

    public override fun shouldRetry(response: ApiResponse): Boolean = false

    public override fun applyApiVersion(response: ApiResponse, details: ApiResponse) {
        if (response.code == 768) {
            val data = ByteUtils.copyFrom(1, response.body)
            val connector = ApiVersionInfo(data)
            val transaction = owner.cache
            // The cache's descriptor must be an ApiVersionFetcher, otherwise this cast throws
            // ClassCastException before the version is stored or anything is dispatched.
            val d = transaction.descriptor as ApiVersionFetcher
            d.reset()
            val localVersion = connector.version
            transaction.version = localVersion
            val eventDispatcher = transaction.eventDispatcher
            eventDispatcher.notifyValue(DeviceKey.GAIA_VERSION, localVersion)
            val dispatcher = transaction.dispatcher
            dispatcher.dispatch(LongValueNotifier(connector.value))

            val connection = transaction.connector
            val connectionOr = connection.connection
            // With no connection the size falls back to 23, and that number then goes through the
            // formatter together with the connector's config.
            val batteryLevel = connectionOr?.size() ?: 23
            val packetSize = connection.formatter
            val packetSize2 = packetSize.convert(batteryLevel, connection.config)
            for (key in PacketSizeKey.VALUES) {
                dispatcher.dispatch(EqualizerNotifier(key, packetSize2, 1))
            }

            val iterator = transaction.descriptors.map.values.iterator()
            while (iterator.hasNext()) {
                val descriptor = iterator.next()
                val value = descriptor.state
                val state = DescriptorState.STOPPED
                // Only a descriptor found STOPPED is switched to STARTED and started with the new
                // version, so descriptors already started are skipped and a repeated call does not
                // start them twice.
                if (value.compareAndSet(state, DescriptorState.STARTED)) {
                    descriptor.start(localVersion)
                }
            }
        }
    }
}
