package com.rentenia.sdk.android.api.device.domain.dataProvider.callstate

import vu.p_2

/**
 * Its observeCallState signature matches the one in CallStateApi.
 */
interface ICallStateDataProvider {

    fun observeCallState(): p_2<*>
}
