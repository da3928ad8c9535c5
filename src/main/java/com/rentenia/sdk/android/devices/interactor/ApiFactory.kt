/*
 * Contract for building an InternalApi from a Device, its DeviceConfig and a stream of
 * ConnectionState values.
 */
package com.rentenia.sdk.android.devices.interactor

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import calrelix.CoroutineRxScope
import io.reactivex.rxjava3.core.Observable

interface ApiFactory {
  /**
   * If plugins is omitted, it emits one empty list and completes. If rxScope is omitted, null is
   * passed on.
   */
  fun createApi(peripheral: Device,
                deviceConfig: DeviceConfig,
                connectionState: Observable<ConnectionState>,
                plugins: Observable<List<@JvmSuppressWildcards CorePlugin>> = Observable.just(emptyList()),
                rxScope: CoroutineRxScope? = null): InternalApi
}
