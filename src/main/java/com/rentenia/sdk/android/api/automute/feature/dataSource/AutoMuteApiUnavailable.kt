package com.rentenia.sdk.android.api.automute.feature.dataSource

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.autoMute.MuteState
import com.rentenia.sdk.android.api.model.common.State
import errors.FeatureErrors
import javax.inject.Inject
import vu.C_2
import vu.b_2
import vu.p_2

/**
 * AutoMuteApi for when the feature is not offered: every getter, setter and observeState returns
 * an error result from a_2 or FeatureErrors.
 */
internal class AutoMuteApiUnavailable @Inject internal constructor() : AutoMuteApi {

    override fun observeState(): p_2<String> =
        a_2.s(null, null, 3, null, "error(...)")

    /**
     * The argument is ignored; setters never change any state here.
     */
    override fun setMuteInterval(interval: Int): b_2 =
        FeatureErrors.unavailableCompletable(null, null, 3, null)

    override fun setMuteState(state: MuteState): b_2 =
        FeatureErrors.unavailableCompletable(null, null, 3, null)

    override fun setSoundIconState(state: State): b_2 =
        FeatureErrors.unavailableCompletable(null, null, 3, null)

    override fun setState(state: State): b_2 =
        FeatureErrors.unavailableCompletable(null, null, 3, null)

    override val muteInterval: C_2<Int> get() = a_2.c(null, null, 3, null)
    override val muteState: C_2<MuteState> get() = a_2.c(null, null, 3, null)
    override val soundIconState: C_2<State> get() = a_2.c(null, null, 3, null)
    override val state: C_2<State> get() = a_2.c(null, null, 3, null)
}
