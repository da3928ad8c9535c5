/*
 * Each stream emits one empty payload and then completes: an empty ByteArrayInputStream for Opus
 * or an empty ByteArray for PCM. prepare emits true once.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.mock

import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource
import java.io.ByteArrayInputStream
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable as p_2

class VoiceStreamApiMockDataSource @Inject constructor() : IVoiceStreamDataSource {
    override fun observeOpus(): p_2<ByteArrayInputStream> =
        p_2.just(ByteArrayInputStream(byteArrayOf()))

    override fun observePCM(): p_2<ByteArray> =
        p_2.just(byteArrayOf())

    override fun prepare(): p_2<Boolean> =
        p_2.just(true)
}
