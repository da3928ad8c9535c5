package com.rentenia.sdk.android.api.voice.feature.domain.unavailable

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource
import java.io.ByteArrayInputStream
import javax.inject.Inject
import vu.p_2

/**
 * prepare is treated like the data streams and goes through the same a_2.s call instead of
 * returning false.
 */
class VoiceStreamApiUnavailable @Inject constructor() : IVoiceStreamDataSource {

    override fun observeOpus(): p_2<ByteArrayInputStream> =
        a_2.s(null, null, 3, null, "error(...)")

    override fun observePCM(): p_2<ByteArray> =
        a_2.s(null, null, 3, null, "error(...)")

    override fun prepare(): p_2<Boolean> =
        a_2.s(null, null, 3, null, "error(...)")
}
