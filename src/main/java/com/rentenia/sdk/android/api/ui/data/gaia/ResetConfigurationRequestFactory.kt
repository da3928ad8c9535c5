/*
 * Creates a reset-gesture-configurations request with null as its only constructor argument,
 * returning a new request on each call.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.qualcomm.qti.gaiaclient.core.requests.qtil.ResetGestureConfigurationsRequest as ResetConfigurationRequest
import com.qualcomm.qti.gaiaclient.core.requests.core.Request as Request2
import javax.inject.Inject

class ResetConfigurationRequestFactory @Inject constructor() {
    fun create(): Request2 = ResetConfigurationRequest(null)
}
