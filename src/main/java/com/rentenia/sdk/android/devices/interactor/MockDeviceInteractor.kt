/*
 * Simulates a device connection in memory, with no hardware involved. The connect, disconnect and
 * forget calls finish at once and push a state into a subject that starts as DISCONNECTED. Callers
 * watch that state through a read-only observable, which is also handed to the API when it is
 * first built. The companion functions make the same pushes directly, without going through a
 * Completable.
 */
package com.rentenia.sdk.android.devices.interactor

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.exceptions.PluginRegistrationException
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class MockDeviceInteractor(private val device: Device,
                                    private val config: DeviceConfig,
                                    private val apiFactory: ApiFactory) : ClearableDeviceInteractor {

    /**
     * Starts at DISCONNECTED, so every new subscriber gets the current state at once.
     * isFullyConnectedAndInitialized reads its latest value.
     */
    private val connectionSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(ConnectionState.DISCONNECTED)
    /**
     * Does not replay, so only subscribers present at connect time receive the Unit.
     */
    private var connectionInitializingSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    override fun getDevice(): Device = device

    override fun getConfig(): DeviceConfig = config

    override fun getApi(): InternalApi = api

    override fun getConnectionState(): p_2<ConnectionState> = connectionState

    /**
     * Built once, on the first getApi call. The lazy body reads connectionState, which is declared
     * below it; deferring the read keeps that value from still being null.
     */
    @get:JvmName("getApiLazy") private val api: InternalApi by lazy { apiFactory.createApi(device, config, this.connectionState) }

    private val connectionState = connectionSubject.hide()
    /**
     * Feature queries always fail here, with a message pointing the caller to api.feature.
     */
    override fun getAvailableFeatures(): C_2<List<Any>> = C_2.error(MsdkException("Please call instead api.feature.getAvailableFeatures"))
    override fun isFeatureAvailable(featureType: FeatureType): C_2<Boolean> = C_2.error(MsdkException("Please call instead api.feature.isFeatureAvailable"))

    override fun areBluetoothProfilesConnected() = true
    override fun isPaired() = true

    /**
     * The side effects run each time the Completable is subscribed, not when connect() is called.
     * Subscribing twice emits the Unit and CONNECTED twice, and the initializing signal always
     * comes before CONNECTED.
     */
    override fun connect(): b_2 = b_2.complete().doOnComplete {
        connectionInitializingSubject.onNext(Unit)
        connectionSubject.onNext(ConnectionState.CONNECTED)
    }

    override fun disconnect(): b_2 = b_2.complete().doOnComplete {
        connectionSubject.onNext(ConnectionState.DISCONNECTED)
    }

    /**
     * Has the same effect as disconnect, since no pairing state is kept.
     */
    override fun forget(): b_2 = b_2.complete().doOnComplete {
        connectionSubject.onNext(ConnectionState.DISCONNECTED)
    }

    override fun observeConnectInitialized(): p_2<Unit> = connectionInitializingSubject.hide()

    override fun observeDeviceReset(): p_2<Unit> = p_2.never()

    /**
     * True only while the last state pushed was CONNECTED.
     */
    override fun isFullyConnectedAndInitialized() = connectionSubject.value == ConnectionState.CONNECTED

    /**
     * Only logs. forceClear is ignored, and both subjects keep their current state.
     */
    override fun clear(forceClear: Boolean) {
        SdkLog.d("MockDeviceInteractor clear")
    }

    @Throws(MsdkServiceUnavailableException::class, PluginRegistrationException::class)
    override fun registerPlugin(plugin: CorePlugin) {
        super<ClearableDeviceInteractor>.registerPlugin(plugin)
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun unregisterPlugin(plugin: CorePlugin) {
        super<ClearableDeviceInteractor>.unregisterPlugin(plugin)
    }

    /** The doOnComplete steps of [connect], [disconnect] and [forget], as static calls (see MockInteractorTask). */
    companion object {
        /**
         * Same order as connect, but it runs right away, with no subscription needed.
         */
        @JvmStatic
        fun runConnect(interactor: MockDeviceInteractor) {
            interactor.connectionInitializingSubject.onNext(Unit)
            interactor.connectionSubject.onNext(ConnectionState.CONNECTED)
        }

        @JvmStatic
        fun runDisconnect(interactor: MockDeviceInteractor) {
            interactor.connectionSubject.onNext(ConnectionState.DISCONNECTED)
        }

        @JvmStatic
        fun runForget(interactor: MockDeviceInteractor) {
            interactor.connectionSubject.onNext(ConnectionState.DISCONNECTED)
        }
    }
}
