package com.rentenia.sdk.android.device.dolby.domain

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the Dolby spatial-audio requests of one protocol and parses the device's answers.
 */
internal interface IDolbySpatialRequestProvider<T> {

    /** Whether this phone may process HRTF itself; null when the answer carries no value. */
    fun parseGetClientHRTFProcessingSupportedRequest(bytes: ByteArray): Boolean?

    /** The headset's HRTF override state; null when the answer carries no value. */
    fun parseReadHRTFOverrideResponse(bytes: ByteArray): Boolean?

    fun parseSetClientHRTFProcessingSupportedResponse(bytes: ByteArray): Boolean

    fun parseSetHRTFOverrideResponse(bytes: ByteArray): Boolean

    fun provideGetClientHRTFProcessingSupportedRequest(): IRequest<T>

    fun provideReadHRTFOverrideRequest(subscribe: Boolean): IRequest<T>

    fun provideSetClientHRTFProcessingSupportedRequest(supported: Boolean): IRequest<T>

    fun provideSetHRTFOverrideRequest(enabled: State): IRequest<T>
}
