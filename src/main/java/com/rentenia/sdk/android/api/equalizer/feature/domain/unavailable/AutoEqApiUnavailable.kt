package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable

import ai.onnxruntime.a_2
import failures.logFailed
import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import vu.C_2
import vu.b_2

/**
 * Stands in where automatic EQ can't be used. No call keeps or changes any state.
 */
internal class AutoEqApiUnavailable @Inject constructor() : AutoEqApi {

	override fun setAutomaticEQState(state: State): b_2 = logFailed()

	override fun getAutomaticEQState(): C_2<State> = a_2.c(null, null, 3, null)
}
