/*
 * Dagger module supplying the Gaia transport pieces. Each binding is ApiScope, so one instance
 * lives per component. The data requestor is built from the VendorComponent's qcommManager, and
 * the packet processor needs nothing. GaiaRpcTransport takes the request creator, processor,
 * requestor and scheduler from the graph and is exposed only as ITransport.
 */
package com.rentenia.sdk.android.transport.gaia.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.gaia.GaiaDataRequestor
import com.rentenia.sdk.android.transport.gaia.GaiaPacketProcessor
import com.rentenia.sdk.android.transport.gaia.GaiaRpcTransport
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaPacketProcessor
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import app.scheduling2.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class GaiaModule {
    /**
     * Uses the bound VendorComponent only to reach qcommManager.
     */
    @Provides
    @ApiScope
    fun provideGaiaDataRequestor(vendorComponent: VendorComponent): IDataRequestor =
        GaiaDataRequestor(vendorComponent.qcommManager)

    @Provides
    @ApiScope
    fun provideGaiaPacketProcessor(): IGaiaPacketProcessor = GaiaPacketProcessor()

    @Provides
    @ApiScope
    fun provideGaiaRpcTransport(
        gaiaRequestCreator: IGaiaRequestCreator,
        gaiaPacketProcessor: IGaiaPacketProcessor,
        dataRequestor: IDataRequestor,
        schedulerProvider: SchedulerProvider
    ): ITransport<GeneratedMessageLite<*, *>> =
        GaiaRpcTransport(gaiaRequestCreator, gaiaPacketProcessor, dataRequestor, schedulerProvider)
}
