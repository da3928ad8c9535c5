/*
 * Hands out a QcommConnectionManager for one Device supplied through
 * QcommConnectableServiceFactory, with the context and schedulers injected and the request
 * provider read from VendorComponent.
 */
package com.rentenia.sdk.android.vendor.di

import android.content.Context
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.vendor.IConnectable
import com.rentenia.sdk.android.vendor.qcomm.QcommConnectionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class QcommConnectableService @AssistedInject constructor(
    private val context: Context,
    private val vendorComponent: VendorComponent,
    @Assisted val device: Device,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Each call builds a new QcommConnectionManager, so connection flags and state subscribers are
     * not shared between connectables.
     */
    fun getConnectable(): IConnectable {
        val requestProvider = vendorComponent.qcommRequestProvider
        return QcommConnectionManager(context, device, requestProvider, schedulerProvider)
    }
}
