/*
 * Translates each of the five domain call states into the API enum constant of the same name, with
 * one branch per constant.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class CallStateMapper @Inject constructor() :
    Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState> {
    /**
     * This `when` has no else branch, so adding a domain constant stops compilation until a
     * matching branch is added here.
     */
    override fun map(data: CallState): com.rentenia.sdk.android.api.model.device.CallState = when (data) {
        CallState.IDLE -> com.rentenia.sdk.android.api.model.device.CallState.IDLE
        CallState.ACTIVE -> com.rentenia.sdk.android.api.model.device.CallState.ACTIVE
        CallState.STREAMING -> com.rentenia.sdk.android.api.model.device.CallState.STREAMING
        CallState.INCOMING -> com.rentenia.sdk.android.api.model.device.CallState.INCOMING
        CallState.UNKNOWN -> com.rentenia.sdk.android.api.model.device.CallState.UNKNOWN
    }
}
