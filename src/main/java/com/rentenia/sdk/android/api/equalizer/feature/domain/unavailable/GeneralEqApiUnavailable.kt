package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable

import ai.onnxruntime.a_2
import failures.logFailed
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import javax.inject.Inject
import vu.C_2
import vu.b_2
import vu.p_2

/**
 * Keeps no state. Queries return from a_2 and commands return logFailed() whatever the argument,
 * so every preset or index gets the same result.
 */
internal class GeneralEqApiUnavailable @Inject constructor() : GeneralEqApi {

	override fun getActivePreset(): C_2<Preset> = a_2.c(null, null, 3, null)

	override fun getPresets(): C_2<List<Preset>> = a_2.c(null, null, 3, null)

	override fun getEQState(): C_2<State> = a_2.c(null, null, 3, null)

	override fun observeActivePreset(): p_2<EqState> = a_2.s(null, null, 3, null, "error(...)")

	override fun selectPreset(presetIndex: PresetIndex): b_2 = logFailed()

	override fun disableEQ(): b_2 = logFailed()

	override fun setPreset(preset: Preset): b_2 = logFailed()

	override fun savePreset(preset: Preset): b_2 = logFailed()
}
