/*
 * Reads the single side mode as a Single of State and writes it back through a Completable.
 */
package com.rentenia.sdk.android.api.ui.feature.api

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

interface SingleSideModeApiGroup {

    fun getSingleSideModeState(): C_2<State>

    fun setSingleSideModeState(state: State): b_2
}
