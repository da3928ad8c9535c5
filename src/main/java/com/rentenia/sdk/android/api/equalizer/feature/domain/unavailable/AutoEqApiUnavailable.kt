/*
 * Fails every AutoEqApi call with MsdkServiceUnavailableException. The error reaches subscribers
 * through Rx rather than being thrown by the method. No state is kept.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AutoEqApiUnavailable @Inject constructor() : AutoEqApi {

	/**
	 * The requested state is ignored.
	 */
	override fun setAutomaticEQState(state: State): b_2 = b_2.error(MsdkServiceUnavailableException())

	override fun getAutomaticEQState(): C_2<State> = C_2.error(MsdkServiceUnavailableException())
}
