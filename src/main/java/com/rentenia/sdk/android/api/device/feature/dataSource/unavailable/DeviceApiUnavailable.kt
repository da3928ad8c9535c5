/*
 * Implements every DeviceApi method by returning an already-failed Rx type that carries a new
 * MsdkServiceUnavailableException, so nothing is read or stored. The errors surface only on
 * subscription: calling a method never throws, and the setters do not record the name or state
 * passed in.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.device.domain.api.DeviceApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.DeviceLocation
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

// Stand-in used when the device service is unavailable.
class DeviceApiUnavailable @Inject constructor() : DeviceApi {
    override fun getDeviceName(): C_2<DeviceName> = C_2.error(MsdkServiceUnavailableException())

    override fun observeEarbudsStatus(): p_2<EarbudsStatus> = p_2.error(MsdkServiceUnavailableException())

    override fun getDeviceLocationState(): C_2<DeviceLocation> = C_2.error(MsdkServiceUnavailableException())

    override fun setDeviceName(name: String): b_2 = b_2.error(MsdkServiceUnavailableException())

    /**
     * The state argument is not inspected; ON or any other value yields the same error.
     */
    override fun setDeviceLocationState(state: State): b_2 = b_2.error(MsdkServiceUnavailableException())

    override fun observeDeviceLocationStateChanges(): p_2<DeviceLocation> = p_2.error(MsdkServiceUnavailableException())
}
