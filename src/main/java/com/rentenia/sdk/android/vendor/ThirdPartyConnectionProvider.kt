package com.rentenia.sdk.android.vendor

import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.vendor.di.LorvevelConnectableServiceFactory
import com.rentenia.sdk.android.vendor.di.QcommConnectableServiceFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

internal class ThirdPartyConnectionProvider @AssistedInject constructor(
    private val lorvevelConnectableService: LorvevelConnectableServiceFactory,
    private val qcommConnectableService: QcommConnectableServiceFactory,
    @Assisted val device: Device,
    @Assisted val config: DeviceConfig,
) {

    /**
     * The checks run in order, so Lorvevel wins when features of both vendors are present. Null
     * means no vendor connection applies.
     */
    fun getConnectable(): IConnectable? = when {
        // RACE custom features also route to the Lorvevel stack.
        config.isAnyLorvevelFeaturePresent() || config.isAnyRaceCustomFeaturePresent() -> lorvevelConnectableService.create(device).getConnectable()
        config.isAnyQcommFeaturePresent() -> qcommConnectableService.create(device).getConnectable()
        else -> null
    }
}
