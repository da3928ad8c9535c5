/*
 * Answers the deprecated TWS mode query with a Single that fails with
 * MsdkServiceUnavailableException, so subscribers get the error and never a TwsMode.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.device.domain.api.TwsApi
import com.rentenia.sdk.android.api.model.tws.TwsMode
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

// Stand-in used when the device service is unavailable.
@Deprecated(message = "API to be removed in next major mSDK version")
class TwsApiUnavailable @Inject constructor() : TwsApi {
    /**
     * The override carries the deprecation marker too, so calls made through this class also raise
     * the deprecation warning.
     */
    @Deprecated(message = "API to be removed in next major mSDK version")
    override fun getTwsState(): C_2<TwsMode> = C_2.error(MsdkServiceUnavailableException())
}
