package com.rentenia.sdk.android.api.customCommand.feature.domain

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Turns a JSON payload for the service and method given by their ids into the request that is
 * sent to the device.
 */
interface ICustomCommandEncoder {

    @Throws(MsdkException::class)
    fun encode(serviceId: Int, methodId: Int, payloadJsonString: String): CustomRequest
}
