/*
 * Runs a firmware update as a progress flow and provides the connection and TWS waits it relies
 * on. start takes an updater from the supplier. Collecting the result first runs
 * OtaStartCoroutine, which calls awaitTwsSync before preparing and starting the update.
 * OtaProgressCollector then forwards the updater's progress, and StreamMapper turns it into
 * FotaProgress. awaitReconnect and awaitDisconnect both wait on the connection manager's state
 * flow for DISCONNECTED.
 */
package app.galvozo

import bluetooth.BluetoothProfileConnector
import com.rentenia.plugins.galvozo.exception.NotSyncException
import com.rentenia.sdk.android.api.external.plugin.CorePluginFota
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.logger.SdkLog
import connection.ConnectionManager
import di.core.Supplier
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.FlowCollector
import app.bridge.mapping.StreamMapper
import kotlinx.coroutines.withTimeoutOrNull
import ota.DeviceCommContext
import ota.FirmwareUpdater

/** The business logic of the OTA feature. */
class FotaPluginImpl(
    val deviceConnectionManager: ConnectionManager,
    private val otaManagerFactory: Supplier<*>,
    val twsResolver: DeviceCommContext,
    val profilesInteractor: BluetoothProfileConnector,
) : CorePluginFota {
    override fun start(path: String, deviceAddress: String?): Flow<FotaProgress> {
        SdkLog.d("OTA: New update requested...")
        // There is one updater per start call. Each retry below reuses it, and onStart runs
        // OtaStartCoroutine on it again.
        val updater = otaManagerFactory.get()
        val progress = (updater as FirmwareUpdater).progress
            .onStart {
                // Start the update
                OtaStartCoroutine(this@FotaPluginImpl, updater, path).invoke()
            }
            .onCompletion { SdkLog.d("OTA Completion $it") }
        // IOException is retried up to 3 times; other errors end the flow. The updater is
        // cancelled on every completion, including success.
        return flow<Any?> {
            // Null items emitted here are dropped by filterNotNull before mapping.
            OtaProgressCollector(progress, this@FotaPluginImpl).invoke(this)
        }
            .filterNotNull()
            .retry(3) { it is IOException }
            .onCompletion { updater.close() }
            .transform<Any, FotaProgress> { StreamMapper(this as FlowCollector<Any?>, 20).emit(it) }
    }

    /** Suspends until the device is reported as disconnected. */
    suspend fun awaitReconnect() {
        // Only the first DISCONNECTED state ends this wait, and any other states before it are
        // skipped.
        deviceConnectionManager
            .connectionStates
            .filter {
                it == ConnectionState.DISCONNECTED
            }
            .first()
        SdkLog.d("OTA: Device disconnected, awaiting for reconnect")
        // coroutineScope returns only after every child that ReconnectLambda launches in it has
        // finished.
        coroutineScope { ReconnectLambda(this@FotaPluginImpl).invoke(this) }
    }

    /** Suspends until the connection manager reports the device as disconnected. */
    suspend fun awaitDisconnect() {
        // This is the same wait as the first step of awaitReconnect, without the follow-up.
        deviceConnectionManager.connectionStates.first { it == ConnectionState.DISCONNECTED }
    }

    /**
     * A timeout after three minutes becomes NotSyncException, while TwsNotConnectedException from
     * the check passes through unchanged.
     */
    suspend fun awaitTwsSync() {
        withTimeoutOrNull(3.minutes) {
            TwsSyncCoroutine(this@FotaPluginImpl).invoke()
        } ?: throw NotSyncException()
    }
}
