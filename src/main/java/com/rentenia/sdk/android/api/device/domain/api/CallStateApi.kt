/*
 * Exposes call state changes to callers as an RxJava Observable of public model CallState values.
 */
package com.rentenia.sdk.android.api.device.domain.api

import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.model.device.CallState

interface CallStateApi {

    fun observeCallState(): p_2<CallState>

}
