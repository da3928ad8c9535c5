/*
 * Contract for building equalizer requests of transport type T and decoding the raw reply bytes.
 * Most operations come as a Request/Response pair: the request method builds an IRequest, and the
 * matching response method decodes its reply. Setters report success as a Boolean, and getters
 * decode a Preset, State, index or EqInfo.
 */
package com.rentenia.sdk.android.api.equalizer.data

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

interface IEqRequestProvider<T> {

    fun setPresetRequest(preset: Preset): IRequest<T>

    fun setPresetResponse(response: ByteArray): Boolean

    fun savePresetRequest(preset: Preset): IRequest<T>

    fun savePresetResponse(response: ByteArray): Boolean

    fun enableEqRequest(): IRequest<T>

    fun enableEqResponse(response: ByteArray): Boolean

    fun disableEqRequest(): IRequest<T>

    fun disableEqResponse(response: ByteArray): Boolean

    fun getPresetByIdRequest(presetId: Int): IRequest<T>

    fun getPresetByIdResponse(response: ByteArray): Preset

    fun getActivePresetRequest(subscribe: Boolean = false): IRequest<T>

    fun getActivePresetResponse(response: ByteArray): Int

    fun observeActivePresetResponse(response: ByteArray): Int

    fun getEqStateRequest(subscribe: Boolean = false): IRequest<T>

    fun getEqStateResponse(response: ByteArray): State

    fun getEqInfoRequest(): IRequest<T>

    fun getEqInfoResponse(response: ByteArray): EqInfo

    /**
     * This parser has a nullable return, unlike getPresetByIdResponse, so it may yield no Preset
     * for the given bytes.
     */
    fun parseEqPresetResponse(response: ByteArray): Preset?

    fun selectPresetRequest(presetIndex: PresetIndex): IRequest<T>

    fun selectPresetResponse(response: ByteArray): Boolean

    /**
     * This is the only request member without a paired response parser in this contract.
     */
    fun getPresetsRequest(): IRequest<T>
}
