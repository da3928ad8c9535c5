package com.rentenia.sdk.android.api.device.domain.api

import vu.p_2

/**
 * Call state can only be observed here; no one-shot getter exists.
 */
interface CallStateApi {

    fun observeCallState(): p_2<*>

}
