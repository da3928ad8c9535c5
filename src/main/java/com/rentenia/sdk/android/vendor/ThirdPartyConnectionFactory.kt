/*
 * Dagger assisted factory that builds a ThirdPartyConnectionProvider from a device and its config,
 * with the other dependencies injected.
 */
package com.rentenia.sdk.android.vendor

import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface ThirdPartyConnectionFactory {

    fun create(device: Device, config: DeviceConfig) : ThirdPartyConnectionProvider

}
