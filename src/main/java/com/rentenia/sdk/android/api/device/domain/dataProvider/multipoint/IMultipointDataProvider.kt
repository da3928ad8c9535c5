package com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint

import vu.C_2
import vu.b_2
import vu.p_2

interface IMultipointDataProvider {

    /**
     * The default does nothing, so implementations without state need not override it.
     */
    fun clear() {}

    fun observeState(): p_2<*>

    fun getState(): C_2<*>

    fun disableMultipoint(): b_2

    fun enableMultipoint(): b_2
}
