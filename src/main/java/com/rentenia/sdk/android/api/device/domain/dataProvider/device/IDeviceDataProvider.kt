/*
 * Data-layer counterpart of the device APIs, using domain entity types instead of public model
 * types. Reads return a Single, writes a Completable and ongoing changes an Observable. Battery,
 * device info, name, location, earbuds status, call state and agent gender are all served by this
 * one provider.
 */
package com.rentenia.sdk.android.api.device.domain.dataProvider.device

import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.Gender

interface IDeviceDataProvider {

    fun getBatteryStatus(): C_2<BatteryStatus>

    fun getDeviceInfo(): C_2<DeviceInfo>

    @Throws(MsdkException::class)
    fun getDeviceName(): C_2<DeviceName>

    @Throws(MsdkException::class)
    fun setDeviceName(name: String): b_2

    @Throws(MsdkException::class)
    fun getDeviceLocationState(): C_2<DeviceLocation>

    @Throws(MsdkException::class)
    fun setDeviceLocationState(state: State): b_2

    /**
     * Synchronous check that returns a plain Boolean instead of a reactive type.
     */
    fun isPartnerExisting(): Boolean

    fun observeBatteryStatus(intervalInMillis: Long): p_2<BatteryStatus>

    fun clear()

    /**
     * The element type is a star projection here, unlike ICallStateDataProvider, so callers must
     * cast emitted items before use.
     */
    fun observeCallState(): p_2<*>

    fun observeDeviceLocationStateChanges(): p_2<DeviceLocation>

    fun observeEarbudsStatus(): p_2<EarbudsStatus>

    /**
     * Gender is the same entity that selects a UUID request in IDeviceRequestProvider.
     */
    fun getAgentGender(): C_2<Gender>
}
