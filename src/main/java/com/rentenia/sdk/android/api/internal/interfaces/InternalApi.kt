/*
 * Extends the public Api with internal lifecycle: asynchronous init emitting a Boolean, clear, a
 * stream of device reset events, an initialized flag, internal feature and device views, and an
 * optional custom command API.
 */
package com.rentenia.sdk.android.api.internal.interfaces

import com.rentenia.sdk.android.api.device.DeviceApiInternal
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.feature.feature.FeatureInternal
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

interface InternalApi : Api{
    fun init(): C_2<Boolean>
    fun clear()
    fun observeDeviceReset(): p_2<Unit>
    val isInitialized: Boolean
    override val feature: FeatureInternal
    override val device: DeviceApiInternal
    val customCommandApi: CustomCommandApi?
}
