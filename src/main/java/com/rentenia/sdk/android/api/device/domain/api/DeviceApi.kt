/*
 * Public contract for reading and changing a connected device's name and location state. One-shot
 * reads return a Single and writes return a Completable, while location changes and earbuds status
 * arrive as Observable streams. Methods annotated with MsdkException declare that checked
 * exception for Java callers.
 */
package com.rentenia.sdk.android.api.device.domain.api

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.model.device.DeviceLocation
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.api.model.device.EarbudsStatus

interface DeviceApi {

    @Throws(MsdkException::class)
    fun getDeviceName(): C_2<DeviceName>

    @Throws(MsdkException::class)
    fun setDeviceName(name: String): b_2

    @Throws(MsdkException::class)
    fun getDeviceLocationState(): C_2<DeviceLocation>

    @Throws(MsdkException::class)
    fun setDeviceLocationState(state: State): b_2

    /**
     * Unlike the getters and setters here, this stream declares no MsdkException.
     */
    fun observeDeviceLocationStateChanges(): p_2<DeviceLocation>

    /**
     * Deprecated, so new callers should not rely on this stream.
     */
    @Deprecated("API to be removed in next major mSDK version")
    fun observeEarbudsStatus(): p_2<EarbudsStatus>
}
