package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.device.domain.api.TwsApi
import com.rentenia.sdk.android.api.model.device.TwsState
import javax.inject.Inject
import vu.C_2

// Stand-in used when the device service is unavailable.
@Deprecated(message = "API to be removed in next major mSDK version")
class TwsApiUnavailable @Inject constructor() : TwsApi {
    /**
     * The override repeats the deprecation so calls made through this class are flagged too.
     */
    @Deprecated(message = "API to be removed in next major mSDK version")
    override fun getTwsState(): C_2<TwsState> = a_2.c(null, null, 3, null)
}
