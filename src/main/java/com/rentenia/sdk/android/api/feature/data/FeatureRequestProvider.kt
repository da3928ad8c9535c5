/*
 * Pairs each request builder with a parser for the raw reply bytes: one pair reads a feature's
 * enabled state, the other sets it.
 */
package com.rentenia.sdk.android.api.feature.data

import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

interface FeatureRequestProvider<T> {
    fun isFeatureEnabledRequest(id: String): IRequest<T>

    fun isFeatureEnabledResponse(bytes: ByteArray): Boolean

    fun setFeatureStatusRequest(id: String, status: State): IRequest<T>

    fun setFeatureStatusResponse(bytes: ByteArray): Boolean
}
