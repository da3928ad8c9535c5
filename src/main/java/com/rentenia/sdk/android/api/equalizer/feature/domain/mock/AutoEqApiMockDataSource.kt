/*
 * Keeps the automatic EQ state in memory. It starts as OFF, setAutomaticEQState stores a new state
 * only once its Completable is subscribed and completes, and getAutomaticEQState reports the
 * stored state.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.mock

import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AutoEqApiMockDataSource @Inject constructor() : AutoEqApi {

	private var autoEqState: State = State.OFF

	override fun setAutomaticEQState(state: State): b_2 = b_2.complete().doOnComplete { autoEqState = state }

	/**
	 * Single.just reads the state when this method is called, not on subscription, so a Single
	 * built before a set completes still reports the old state.
	 */
	override fun getAutomaticEQState(): C_2<State> = C_2.just(autoEqState)
}
