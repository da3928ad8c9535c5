/*
 * Implements the equalizer data provider by pairing each operation with a request built by
 * requestProvider and a parser from it, run through the transport helpers inherited from
 * BaseDataProvider. Reads return Single, writes return Completable, and observeActivePreset
 * returns an Observable. Some operations chain two exchanges: the active preset is read as an id
 * and then fetched by that id, and selecting a preset first enables the equalizer.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Generic over the transport's message type T, so the same logic works with any transport whose
 * requests requestProvider can build.
 */
open class EqRequestDataProvider<T> (
        transport: ITransport<T>,
        val requestProvider: IEqRequestProvider<T>
): GeneralEqDataProvider, BaseDataProvider<T>(transport) {

    override fun getActivePreset(): C_2<Preset> {
        // The active preset request is built with false here and with true in observeActivePreset.
        val activePresetId = getData(requestProvider.getActivePresetRequest(false), requestProvider::getActivePresetResponse)
        // resolves the active preset id to the preset it refers to
        return SingleFlatMap(activePresetId, { presetId: Int ->
            getData(requestProvider.getPresetByIdRequest(presetId), requestProvider::getPresetByIdResponse)
        })
    }

    override fun getPresets(): C_2<List<Preset>> {
        val responses = observeRawData(requestProvider.getPresetsRequest())
                .toList()
        return SingleMap(responses, { presetResponses: List<ByteArray> ->
            requestProvider.run {
                presetResponses
                        .mapNotNull { parseEqPresetResponse(it) }
            }
        })
    }

    override fun observeActivePreset(): p_2<EqPresetState> {
        return observeData(requestProvider.getActivePresetRequest(true), requestProvider::observeActivePresetResponse)
                .concatMap { presetId: Int ->
                    when {
                        // an id of -1 means that no preset is active
                        presetId == -1 -> p_2.just(EqPresetState.Off)
                        else -> SingleMap(
                                getData(requestProvider.getPresetByIdRequest(presetId), requestProvider::getPresetByIdResponse),
                                EqPresetState::Active,
                        ).toObservable()
                    }
                }
    }

    override fun getEQState(): C_2<State> {
        // A one-shot read, built with false like the active preset read.
        return getData(requestProvider.getEqStateRequest(false), requestProvider::getEqStateResponse)
    }

    override fun disableEQ(): b_2 {
        return setData(requestProvider.disableEqRequest(), requestProvider::disableEqResponse)
    }

    override fun selectPreset(presetIndex: PresetIndex): b_2 {
        // andThen subscribes to the select request only after enabling completes, so if enabling
        // fails the preset is never selected. Both requests are built as soon as selectPreset is
        // called.
        return setData(requestProvider.enableEqRequest(), requestProvider::enableEqResponse)
                .andThen(setData(requestProvider.selectPresetRequest(presetIndex), requestProvider::selectPresetResponse))
    }

    override fun savePreset(preset: Preset): b_2 {
        return setData(requestProvider.savePresetRequest(preset), requestProvider::savePresetResponse)
    }

    override fun setPreset(preset: Preset): b_2 {
        return setData(requestProvider.setPresetRequest(preset), requestProvider::setPresetResponse)
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `getAvailablePresetList$lambda$2`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Same as the function above: returns fn(value).
         */
        @JvmStatic
        fun `getAvailablePresetList$lambda$3`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `getActivePreset$lambda$1`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Returns mapper applied to obj, with no other work.
         */
        @JvmStatic
        fun toActiveState(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
