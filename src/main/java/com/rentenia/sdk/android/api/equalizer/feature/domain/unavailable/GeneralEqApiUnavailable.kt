/*
 * Implements GeneralEqApi so that every query, command and observation ends in
 * MsdkServiceUnavailableException. Each method builds a new exception when called and wraps it in
 * an Rx error source. Callers must handle onError and should not expect a value or a completion.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Keeps no state. Queries return from a_2 and commands return b_2.error(MsdkServiceUnavailableException()) whatever the argument,
 * so every preset or index gets the same result.
 */
internal class GeneralEqApiUnavailable @Inject constructor() : GeneralEqApi {

	/**
	 * The queries fail exactly as the commands do. No preset, list or state is ever produced.
	 */
	override fun getActivePreset(): C_2<Preset> = C_2.error(MsdkServiceUnavailableException())

	override fun getPresets(): C_2<List<Preset>> = C_2.error(MsdkServiceUnavailableException())

	override fun getEQState(): C_2<State> = C_2.error(MsdkServiceUnavailableException())

	/**
	 * The Observable emits no EqState and terminates at once with the error, so subscribers do not
	 * wait for updates.
	 */
	override fun observeActivePreset(): p_2<EqState> = p_2.error(MsdkServiceUnavailableException())

	override fun selectPreset(presetIndex: PresetIndex): b_2 = b_2.error(MsdkServiceUnavailableException())

	override fun disableEQ(): b_2 = b_2.error(MsdkServiceUnavailableException())

	override fun setPreset(preset: Preset): b_2 = b_2.error(MsdkServiceUnavailableException())

	override fun savePreset(preset: Preset): b_2 = b_2.error(MsdkServiceUnavailableException())
}
