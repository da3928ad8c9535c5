/*
 * Each call-state subscription fails at once with MsdkServiceUnavailableException and emits no
 * values, so callers see the missing service through the stream's error path.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.device.domain.api.CallStateApi
import com.rentenia.sdk.android.api.model.device.CallState
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable as p_2

// Stand-in used when the device service is unavailable.
class CallStateApiUnavailable @Inject constructor() : CallStateApi {

    override fun observeCallState(): p_2<CallState> = p_2.error(MsdkServiceUnavailableException())

}
