/*
 * Fallback stream source whose Opus, PCM and prepare observables each fail with a new
 * MsdkServiceUnavailableException when subscribed, emitting no items, so callers see the service
 * as unavailable.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource
import java.io.ByteArrayInputStream
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable as p_2

class VoiceStreamApiUnavailable @Inject constructor() : IVoiceStreamDataSource {

    override fun observeOpus(): p_2<ByteArrayInputStream> =
        p_2.error(MsdkServiceUnavailableException())

    override fun observePCM(): p_2<ByteArray> =
        p_2.error(MsdkServiceUnavailableException())

    override fun prepare(): p_2<Boolean> =
        p_2.error(MsdkServiceUnavailableException())
}
