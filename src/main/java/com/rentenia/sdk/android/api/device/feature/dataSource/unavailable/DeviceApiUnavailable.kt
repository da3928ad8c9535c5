package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import A.v_2
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.device.domain.api.DeviceApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.DeviceLocation
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import javax.inject.Inject
import vu.C_2
import vu.b_2
import vu.p_2

// Stand-in used when the device service is unavailable.
class DeviceApiUnavailable @Inject constructor() : DeviceApi {
    /**
     * One-shot reads share one call, streams another that also takes a message text, and setters a
     * third.
     */
    override fun getDeviceName(): C_2<DeviceName> = a_2.c(null, null, 3, null)

    override fun observeEarbudsStatus(): p_2<EarbudsStatus> = a_2.s(null, null, 3, null, "error(...)")

    override fun getDeviceLocationState(): C_2<DeviceLocation> = a_2.c(null, null, 3, null)

    override fun setDeviceName(name: String): b_2 = v_2.f(null, null, 3, null)

    override fun setDeviceLocationState(state: State): b_2 = v_2.f(null, null, 3, null)

    /**
     * Location changes are handled like the other streams here, unlike the mock, which keeps a
     * live holder.
     */
    override fun observeDeviceLocationStateChanges(): p_2<DeviceLocation> = a_2.s(null, null, 3, null, "error(...)")
}
