/*
 * Serves GeneralEqApi from memory with one fixed five-band preset and an on/off flag. Every query
 * hands out the same Preset object. savePreset copies into that object, so later reads and earlier
 * emissions reflect the change. Other commands complete without touching state.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.mock

import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class GeneralEqApiMockDataSource @Inject constructor() : GeneralEqApi {

	/**
	 * This is the only preset held. getActivePreset, getPresets and observeActivePreset all expose
	 * this same instance, so a caller that mutates it also changes what the mock reports.
	 */
	private val eqPreset = Preset().apply {
		currentPreset = listOf(BandInfo(100f, 0.5f, 0f, Gain(0.5)),
			BandInfo(1000f, 0.5f, 0f, Gain(0.5)),
			BandInfo(2000f, 0.5f, 0f, Gain(0.5)),
			BandInfo(4000f, 0.5f, 0f, Gain(0.5)),
			BandInfo(10000f, 0.5f, 0f, Gain(0.5)))
	}
	/**
	 * Starts ON. Only disableEQ and disableEqState change it, and neither sets it back to ON.
	 */
	private var eqState: State = State.ON

	override fun getActivePreset(): C_2<Preset> = C_2.just(eqPreset)

	override fun getPresets(): C_2<List<Preset>> = C_2.just(listOf(eqPreset))

	override fun getEQState(): C_2<State> = C_2.just(eqState)

	/**
	 * Emits the current preset once on subscription and then stays open without completing or
	 * erroring.
	 */
	override fun observeActivePreset(): p_2<EqState> = p_2.never<EqState>().startWithItem(EqState.Active(eqPreset))

	/**
	 * Ignores the index. The active preset stays the same.
	 */
	override fun selectPreset(presetIndex: PresetIndex): b_2 = b_2.complete()

	override fun disableEQ(): b_2 = b_2.complete().doOnComplete { eqState = State.OFF }

	override fun setPreset(preset: Preset): b_2 = b_2.complete()

	/**
	 * The copy runs only when the Completable is subscribed. It writes into the shared eqPreset
	 * rather than replacing it.
	 */
	override fun savePreset(preset: Preset): b_2 = b_2.complete().doOnComplete { eqPreset.copy(preset) }

	companion object {
		/** The step of [disableEQ]: the mock equalizer is off. */
		@JvmStatic
		fun disableEqState(dataSource: GeneralEqApiMockDataSource) {
			dataSource.eqState = State.OFF
		}
	}
}
