package com.rentenia.sdk.android.api.ui.data.gaia

import gesturerequests.ResetConfigurationRequest
import app.request.Request2
import javax.inject.Inject

class ResetConfigurationRequestFactory @Inject constructor() {
    /**
     * Always passes null, so every call builds an equal request.
     */
    fun create(): Request2 = ResetConfigurationRequest(null)
}
