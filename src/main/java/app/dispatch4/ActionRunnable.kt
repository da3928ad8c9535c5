/*
 * Defers one of many unrelated one-shot actions as a Task. The constructor stores an integer kind
 * plus an untyped target and argument, and run() later picks the branch for that kind and casts
 * both values to the types that branch needs. Nothing is checked when the object is built, so a
 * kind paired with values of the wrong types fails with a cast exception only once run() executes.
 * Most branches forward the two values to a static helper. The in-app messaging branches instead
 * update a cache, log a dismissal or store a rate limit.
 */
package app.dispatch4

import app.callbacks.CallbackAdapter
import app.earbuds.control.RenameDeviceSuccess
import app.earbuds.control.SettingsViewModel
import app.io.CampaignCache
import app.io.InAppBinder
import app.messaging.DismissType
import app.reactive.ReactiveSource
import app.tasks.Task
import com.rentenia.sdk.android.api.audio.data.common.GaiaHearingDataProvider
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainApiMockDataSource
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteApiMockDataSource
import com.rentenia.sdk.android.api.bass.feature.domain.BassApiMockDataSource
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaTwsProvider
import com.rentenia.sdk.android.api.device.data.multipoint.gaia.GaiaMultipointProvider
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.DeviceApiMockDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.AutoEqApiMockDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.GeneralEqApiMockDataSource
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.sidetone.feature.SideToneTransportRepository
import com.rentenia.sdk.android.api.sidetone.feature.domain.SideToneMockDataSource
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioApiMockDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiApiMockDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyApiMockDataSource
import com.rentenia.sdk.android.api.ui.data.SingleSideModeMockDataProvider
import com.rentenia.sdk.android.api.voice.feature.domain.dataChain.VoiceControlDataChain
import com.rentenia.sdk.android.api.voice.feature.domain.mock.VoiceControlDataSourceMockDataSource
import com.rentenia.sdk.android.calibration.impl.mock.CalibrationApiMockDataSource
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManagerImpl
import com.rentenia.sdk.android.devices.interactor.PluginDeviceInteractor
import com.rentenia.sdk.android.transport.gaia.GaiaRpcTransport
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import com.google.firebase.inappmessaging.internal.RateLimitProto.RateLimit
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse

/**
 * Holds the three values unchanged; kind alone selects the branch in run(), and target and
 * argument only have meaning together with that kind.
 */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Task {
    /**
     * Takes the same values in reverse order (argument, target, kind) and passes them to the
     * primary constructor as (kind, target, argument); it only narrows the declared type of
     * target.
     */
    constructor(
        argument: Any?,
        target: kotlin.jvm.internal.y_2,
        kind: Int,
    ) : this(kind, target, argument)

    /**
     * Each call repeats the selected side effect, so running the same instance twice performs the
     * action twice. A null target fails in every branch because each one casts it to a non-null
     * type, and a null argument fails wherever it is cast.
     */
    override fun run() {
        // Branches match exact values; every kind not listed, including negative numbers and
        // numbers above 28, falls to the final else branch and is handled as an RPC request for
        // the transport in target.
        when (kind) {
            // Here target is passed first and argument second, while branches 1 and 7 pass
            // argument first, so the order of the two fields differs from branch to branch.
            0 ->
                GaiaTwsProvider.unsubscribeTwsState(
                    target as kotlin.jvm.internal.y_2,
                    argument as GaiaTwsProvider
                )

            1 ->
                GaiaMultipointProvider.disposeObserveState(
                    argument as GaiaMultipointProvider,
                    target as kotlin.jvm.internal.y_2
                )

            // Overwrites whatever response the cache held before; nothing else happens for this
            // kind.
            2 -> (target as CampaignCache).cachedResponse = argument as FetchEligibleCampaignsResponse
            3 -> {
                val binder = target as InAppBinder
                val metricsLogger = binder.metricsLogger
                val message = binder.message
                // Dismiss events are only logged for real (non-test) messages.
                if (!message.campaignMetadata.isTestMessage) {
                    (metricsLogger.installations as com.google.firebase.installations.a_2).c()
                        .e(CallbackAdapter(metricsLogger, message, argument as DismissType, 4))
                    metricsLogger.logEvent(message, "fiam_dismiss", false)
                }
                // This runs whether or not the message is a test message, so the dismiss listeners
                // are examined in both cases.
                val iterator = metricsLogger.listenerManager.dismissListeners.values.iterator()
                if (iterator.hasNext()) {
                    throw ai.onnxruntime.a_2.e(iterator)
                }
            }
            // The rate limit is wrapped with ReactiveSource.of before it is stored, replacing any
            // value set earlier.
            4 -> (target as com.google.firebase.inappmessaging.internal.a_2).c =
                ReactiveSource.of(argument as RateLimit)
            5 -> {
                val settingsViewModel = target as SettingsViewModel
                // The new name in argument becomes a RenameDeviceSuccess event, which is posted to
                // the view model's events for observers to receive.
                val event = RenameDeviceSuccess(argument as String)
                settingsViewModel.events.post(event)
            }
            6 -> VoiceControlDataChain.onWakeMessageStop(target as VoiceControlDataChain, argument as String)
            7 ->
                GaiaHearingDataProvider.unregisterHearingListener(
                    argument as GaiaHearingDataProvider,
                    target as kotlin.jvm.internal.y_2
                )

            // Most of kinds 8 through 26 forward one value to a static helper on the class of
            // target, passing the owning object first and the new value second.
            8 -> AncFilterApiMockDataSource.applyAncFilterState(target as AncFilterApiMockDataSource, argument as FilterState)
            // Unlike its neighbours, this branch expects target to be the Filter and argument to
            // be the data source, so the two must be supplied swapped compared with kinds 8 and
            // 10.
            9 -> AncGainApiMockDataSource.applyAncGainToDevice(target as Filter, argument as AncGainApiMockDataSource)
            10 -> TransparencyGainApiMockDataSource.syncGain(target as TransparencyGainApiMockDataSource, argument as Filter)
            11 -> AutoMuteApiMockDataSource.applySetState(target as AutoMuteApiMockDataSource, argument as State)
            12 -> AutoMuteApiMockDataSource.applySetMuteState(target as AutoMuteApiMockDataSource, argument as MuteState)
            13 -> BassApiMockDataSource.runSetBassState(target as BassApiMockDataSource, argument as State)
            14 -> DeviceApiMockDataSource.runSetDeviceLocationState(target as DeviceApiMockDataSource, argument as State)
            15 -> DeviceApiMockDataSource.runSetDeviceName(target as DeviceApiMockDataSource, argument as String)
            16 -> AutoEqApiMockDataSource.assignAutoEqState(target as AutoEqApiMockDataSource, argument as State)
            17 -> GeneralEqApiMockDataSource.assignPreset(target as GeneralEqApiMockDataSource, argument as Preset)
            // Kind 18 goes to a transport repository rather than to a mock data source.
            18 -> SideToneTransportRepository.storeLastGain(target as SideToneTransportRepository, argument as Gain)
            19 -> SideToneMockDataSource.applySideToneGain(target as SideToneMockDataSource, argument as Gain)
            20 -> SideToneMockDataSource.applySideToneState(target as SideToneMockDataSource, argument as State)
            21 -> SpatialAudioApiMockDataSource.applyMode(target as SpatialAudioApiMockDataSource, argument as SpatialAudioSourceMode)
            22 -> MimiApiMockDataSource.assignState(target as MimiApiMockDataSource, argument as State)
            23 -> LatencyApiMockDataSource.applyLatencyMode(target as LatencyApiMockDataSource, argument as LatencyMode)
            24 -> SingleSideModeMockDataProvider.applyState(
                target as SingleSideModeMockDataProvider,
                argument as com.rentenia.sdk.android.api.ui.domain.entity.State
            )
            25 -> VoiceControlDataSourceMockDataSource.applyVoiceMode(target as VoiceControlDataSourceMockDataSource, argument as VoiceMode)
            26 -> CalibrationApiMockDataSource.setCalibrationAction(target as CalibrationApiMockDataSource, argument as State)
            // argument is unboxed to Int here, so it must be a boxed Integer; a Long or another
            // number type fails the cast.
            27 -> DeviceCollectionManagerImpl.removeAndClearDevice(target as DeviceCollectionManagerImpl, argument as Int)
            28 -> PluginDeviceInteractor.clearActiveMethod(target as PluginDeviceInteractor, argument as String)
            else -> GaiaRpcTransport.handleRequest(target as GaiaRpcTransport, argument as RpcRequestData)
        }
    }
}
