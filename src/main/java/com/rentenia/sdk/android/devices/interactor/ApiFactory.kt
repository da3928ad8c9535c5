package com.rentenia.sdk.android.devices.interactor

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import calrelix.CoroutineRxScope
import reactivex.Observable

interface ApiFactory {
  /**
   * plugins defaults to one empty list and rxScope to null, so callers may pass neither.
   */
  fun createApi(peripheral: Device,
                deviceConfig: DeviceConfig,
                connectionState: Observable<Any>,
                plugins: Observable<List<@JvmSuppressWildcards Any>> = Observable.just(emptyList()),
                rxScope: CoroutineRxScope? = null): InternalApi
}
