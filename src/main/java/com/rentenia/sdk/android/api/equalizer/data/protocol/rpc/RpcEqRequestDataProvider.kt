/*
 * Saving or applying a preset first obtains the device's EQ limits, converts the preset's bands
 * against them, and then hands the result to the parent provider's save or set. The limits come
 * from a peq info request sent through the inherited transport and parsed by the inherited request
 * provider. The parsed limits are kept in a field, so later calls skip that round trip. The
 * companion object only forwards calls to lambdas or to the private band helpers.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc

import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.EqRequestDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.EqInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter.RpcEqBandInfoConverter
import com.rentenia.sdk.android.transport.ITransport
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

internal class RpcEqRequestDataProvider @Inject constructor(
    transport: ITransport<GeneratedMessageLite<*, *>>,
    requestProvider: IEqRequestProvider<GeneratedMessageLite<*, *>>,
    private val rpcEqBandInfoConverter: RpcEqBandInfoConverter
) : EqRequestDataProvider<GeneratedMessageLite<*, *>>(transport, requestProvider) {
    /**
     * Stays null until an EqInfo fetch succeeds, so a failed fetch is simply tried again on the
     * next call. It is only written from the doOnSuccess step and is never cleared afterwards.
     */
    private var eqInfo: EqInfo? = null

    /**
     * getEqInfo() runs when savePreset is called, not on subscribe, so the choice between the
     * cached value and a device request is fixed at that moment.
     */
    override fun savePreset(preset: Preset): Completable {
        return SingleFlatMapCompletable(getEqInfo(), { info: EqInfo ->
            savePresetWithBands(preset, info)
        })
    }

    override fun setPreset(preset: Preset): Completable {
        return SingleFlatMapCompletable(getEqInfo(), { info: EqInfo ->
            setPresetWithBands(preset, info)
        })
    }

    /**
     * The explicit super call is required, because an unqualified savePreset would re-enter the
     * override above and fetch EqInfo again without end. The converter maps the preset's bands
     * within the device limits in info.
     */
    private fun savePresetWithBands(preset: Preset, info: EqInfo): Completable =
        super.savePreset(rpcEqBandInfoConverter.convertBandInfo(preset, info))

    /**
     * Works like savePresetWithBands but delegates to the parent's setPreset instead.
     */
    private fun setPresetWithBands(preset: Preset, info: EqInfo): Completable =
        super.setPreset(rpcEqBandInfoConverter.convertBandInfo(preset, info))

    // The device's EQ limits are read once and cached for later calls.
    private fun getEqInfo(): Single<EqInfo> {
        // On the first call eqInfo is null, so the request goes out, the reply is mapped with
        // getEqInfoResponse, and the result is stored. A second call then gets Single.just of the
        // stored value.
        return eqInfo?.let { Single.just(it) }
            ?: SingleDoOnSuccess(
                SingleMap(
                    super.transport.getDataFromTheDevice(super.requestProvider.getEqInfoRequest()),
                    super.requestProvider::getEqInfoResponse,
                ),
                { info: EqInfo -> eqInfo = info },
            )
    }

    /** The flatMapCompletable steps of [savePreset] and [setPreset], as static calls (see RpcEqInfoHandler). */
    companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `getInitializationState$lambda$4`(fn: (Any?) -> Any?, value: Any?) {
            // Calls fn for its side effect and drops its result.
            fn(value)
        }

        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `getSetPresetFunction$lambda$3`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Returns whatever fn returns for value, unchanged.
         */
        @JvmStatic
        fun `getSetPresetFunction$lambda$2`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Static entry point to the private instance helper; the provider must be passed
         * explicitly.
         */
        @JvmStatic
        fun savePresetWithBands(provider: RpcEqRequestDataProvider, preset: Preset, info: EqInfo): Completable =
            provider.savePresetWithBands(preset, info)

        @JvmStatic
        fun setPresetWithBands(provider: RpcEqRequestDataProvider, preset: Preset, info: EqInfo): Completable =
            provider.setPresetWithBands(preset, info)

        /**
         * Applies mapper to obj and returns the result as is.
         */
        @JvmStatic
        fun invokeEqInfoFunction(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
