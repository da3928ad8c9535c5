/*
 * Data-layer source of call state that emits domain entity CallState values rather than public
 * model ones.
 */
package com.rentenia.sdk.android.api.device.domain.dataProvider.callstate

import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.device.domain.entity.CallState

interface ICallStateDataProvider {

    fun observeCallState(): p_2<CallState>
}
