package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import A.v_2
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import vu.C_2
import vu.b_2

// Stand-in used when the device service is unavailable.
class MultipointApiUnavailable @Inject constructor() : MultipointApi {
    /**
     * Enable and disable give the same result whatever the prior state.
     */
    override fun enable(): b_2 = v_2.f(null, null, 3, null)
    override fun disable(): b_2 = v_2.f(null, null, 3, null)
    override fun getState(): C_2<State> = a_2.c(null, null, 3, null)
    /**
     * Does nothing rather than throw, so clearing is harmless here.
     */
    override fun clear() {}
}
