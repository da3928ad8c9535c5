/*
 * Fallback echo implementation that never reaches a device: every call fails with a
 * service-unavailable error.
 */
package com.rentenia.sdk.android.api.echo.feature.domain

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.echo.feature.api.InternalEchoApi
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

internal class EchoApiUnavailable @Inject constructor() : InternalEchoApi {

    /**
     * The request is ignored, and subscribers receive the error.
     */
    override fun sendEcho(request: String): C_2<String> = C_2.error(MsdkServiceUnavailableException())

}
