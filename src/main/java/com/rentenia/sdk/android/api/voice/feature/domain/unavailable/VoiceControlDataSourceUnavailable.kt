package com.rentenia.sdk.android.api.voice.feature.domain.unavailable

import ai.onnxruntime.a_2
import app.dispatch.SheetViewModel
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import javax.inject.Inject
import vu.C_2
import vu.b_2
import vu.p_2

/**
 * Holds no state. Every action returns SheetViewModel.unavailable(), and every read uses a_2 with
 * the same null arguments.
 */
class VoiceControlDataSourceUnavailable @Inject constructor() : IVoiceControlDataSource {
    override fun enableVoice(): b_2 = SheetViewModel.unavailable()

    override fun getVoiceMode(): C_2<VoiceMode> = a_2.c(null, null, 3, null)

    override fun setVoiceMode(mode: VoiceMode): b_2 = SheetViewModel.unavailable()

    override fun startStream(): b_2 = SheetViewModel.unavailable()

    override fun getVoiceState(): C_2<State> = a_2.c(null, null, 3, null)

    override fun disableVoice(): b_2 = SheetViewModel.unavailable()

    override fun stopStream(): b_2 = SheetViewModel.unavailable()

    /**
     * The observer uses a_2.s rather than a_2.c, the call the one-shot reads use.
     */
    override fun observeVoiceState(): p_2<VoiceStreamState> =
        a_2.s(null, null, 3, null, "error(...)")
}
