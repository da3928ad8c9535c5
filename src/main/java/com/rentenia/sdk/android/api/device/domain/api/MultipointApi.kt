package com.rentenia.sdk.android.api.device.domain.api

import vu.C_2
import vu.b_2

interface MultipointApi {

    fun clear()

    fun getState(): C_2<*>

    /**
     * To learn the resulting state, call getState after enable or disable.
     */
    fun enable(): b_2

    fun disable(): b_2
}
