/*
 * Dagger assisted factory that creates a QcommConnectableService for the Device passed to create.
 */
package com.rentenia.sdk.android.vendor.di

import com.rentenia.sdk.android.api.model.common.Device
import dagger.assisted.AssistedFactory

@AssistedFactory
interface QcommConnectableServiceFactory {
    fun create(device: Device): QcommConnectableService
}
