/*
 * Implements the public spatial-audio API over a data provider. The three galteto calls pass
 * straight through, each wrapped by unifyScheduling under its own name, while the client
 * capability flag is computed on the phone. From construction on, the object listens to connection
 * state. Each CONNECTED event pushes the local flag to the galteto through the provider and keeps
 * the write's handle in a single field, which any other state disposes and clears.
 */
package com.rentenia.sdk.android.device.dolby

import android.annotation.SuppressLint
import app.rx.unifyScheduling
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.DolbySpatialApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialDataProvider
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.disposables.Disposable as b_2
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * The Disposable returned by the subscription in init is not kept, which is what CheckResult would
 * flag.
 */
@SuppressLint("CheckResult")
internal class DolbySpatialApiImpl(
    private val dolbySpatialDataProvider: IDolbySpatialDataProvider,
    connectionStateObservable: p_2<ConnectionState>,
    private val schedulers: SchedulerProvider
) : DolbySpatialApi {
    /**
     * Set on each CONNECTED event and reset to null by any other state.
     */
    private var disposable: b_2? = null

    init {
        // Kotlin assigns constructor properties before init runs, so the provider is already set
        // when the first event arrives.
        connectionStateObservable.subscribe(
            { handleConnectionState(it) },
            { SdkLog.e(" [DolbySpatialApi] error when listening to connection state $it") }
        )
    }

    private fun handleConnectionState(connectionState: ConnectionState) {
        // Each CONNECTED event sends this phone's decoder capability to the galteto; any other
        // state cancels a write still in flight.
        if (connectionState == ConnectionState.CONNECTED) {
            // Read once so that the value written and the value logged agree, because the getter
            // recomputes on each access.
            val clientSupport = isClientHRTFProcessingSupported
            disposable = dolbySpatialDataProvider.setClientHRTFProcessingSupported(clientSupport)
                .subscribe(
                    { SdkLog.d("[DolbySpatialApi] client HRTF processing capabilities $clientSupport") },
                    { SdkLog.e("[DolbySpatialApi] error communicating client HRTF capabilities: $it") }
                )
        } else {
            // Disposing stops a pending write's callbacks from logging, and nulling makes repeated
            // non-CONNECTED states do nothing.
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * Delegates unchanged to the provider; unifyScheduling receives the schedulers and a label
     * equal to the method name.
     */
    override fun enableGaltetoHRTFProcessing(enabled: State): io.reactivex.rxjava3.core.Completable =
        dolbySpatialDataProvider.enableGaltetoHRTFProcessing(enabled)
            .unifyScheduling(schedulers, "enableGaltetoHRTFProcessing")

    override fun getGaltetoHRTFProcessingState(): C_2<State> =
        dolbySpatialDataProvider.getGaltetoHRTFProcessingState()
            .unifyScheduling(schedulers, "getGaltetoHRTFProcessingState")

    /**
     * Decided locally from the phone's codecs and model, never read from the galteto, and
     * recomputed on each call.
     */
    override val isClientHRTFProcessingSupported: Boolean get() =
        DeviceHRTFCapabilityChecker.isDeviceHRTFCapable()

    override fun observeGaltetoHRTFProcessingState(): p_2<State> =
        dolbySpatialDataProvider.observeGaltetoHRTFProcessingState()
            .unifyScheduling(schedulers, "observeGaltetoHRTFProcessingState")

    /** The error lambdas of handleConnectionState and init, as static calls (see StaticDispatchFunction). */
    companion object {
        // Logs the same text as the write error lambda and returns Unit typed as Any.
        @JvmStatic
        fun logCapabilityError(error: Throwable): Any {
            SdkLog.e("[DolbySpatialApi] error communicating client HRTF capabilities: $error")
            return Unit
        }

        @JvmStatic
        fun logConnectionStateError(error: Throwable): Any {
            // The text, including its leading space, matches the init error lambda.
            SdkLog.e(" [DolbySpatialApi] error when listening to connection state $error")
            return Unit
        }
    }
}
