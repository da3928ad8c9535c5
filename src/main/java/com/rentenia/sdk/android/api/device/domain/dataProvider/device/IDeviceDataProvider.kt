package com.rentenia.sdk.android.api.device.domain.dataProvider.device

import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import vu.C_2
import vu.b_2
import vu.p_2

interface IDeviceDataProvider {

    fun getBatteryStatus(): C_2<*>

    fun getDeviceInfo(): C_2<*>

    @Throws(MsdkException::class)
    fun getDeviceName(): C_2<*>

    @Throws(MsdkException::class)
    fun setDeviceName(name: String): b_2

    @Throws(MsdkException::class)
    fun getDeviceLocationState(): C_2<*>

    /**
     * Takes the domain entity State, not the public model State that DeviceApi accepts, so callers
     * must convert between them.
     */
    @Throws(MsdkException::class)
    fun setDeviceLocationState(state: State): b_2

    /**
     * Answers directly with a Boolean, unlike the other queries here.
     */
    fun isPartnerExisting(): Boolean

    fun observeBatteryStatus(intervalInMillis: Long): p_2<*>

    fun clear()

    fun observeCallState(): p_2<*>

    fun observeDeviceLocationStateChanges(): p_2<*>

    fun observeEarbudsStatus(): p_2<*>

    fun getAgentGender(): C_2<*>
}
