/*
 * Track-info contract over transport type T: a nullable subscribe request, a test for whether
 * bytes are a track message, and a bytes-to-Track parser.
 */
package com.rentenia.sdk.android.api.equalizer.data

import com.rentenia.sdk.android.api.equalizer.domain.entity.Track
import com.rentenia.sdk.android.transport.IRequest

interface IObserveTrackRequestProvider<T> {

    fun subscribeTrackInfoRequest(): IRequest<T>?

    fun getTrackInfo(bytes: ByteArray): Track

    fun isTrackInfoMessage(bytes: ByteArray): Boolean

}
