/*
 * Dagger module that builds the concrete transport behind each qualifier, mostly by pairing a
 * qualified IDataRequestor from TransportRequestorModule with the SchedulerProvider. Two
 * transports come from elsewhere. The RPCGAIA transport is taken from a nested Gaia component
 * built here, and the RACE transport is built on the vendor component instead of a requestor.
 * Every binding here is ApiScope, so each is built once per TransportComponent.
 */
package com.rentenia.sdk.android.transport.di

import android.content.Context

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.at.AtTransport
import com.rentenia.sdk.android.transport.ble.gatt.callback.AndroidGattCallbackProvider
import com.rentenia.sdk.android.transport.ble.gatt.callback.IAndroidGattCallbackProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayCommandQueue
import com.rentenia.sdk.android.transport.bytearray.SimpleByteArrayTransport
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.gaia.di.DaggerGaiaTransportComponent
import com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent
import com.rentenia.sdk.android.transport.race.RaceTransport
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.rpc.RpcTransport
import com.rentenia.sdk.android.transport.rpc.utils.GrpcHelper
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Provides
import dagger.Module

import app.scheduling2.SchedulerProvider

@Module
class TransportModule {

    @ApiScope
    @Provides
    fun getGattCallbackProvider(context: Context): IAndroidGattCallbackProvider {
        return AndroidGattCallbackProvider(context)
    }

    @ApiScope
    @Provides
    fun provideGaiaTransportComponent(
        context: Context,
        vendorComponent: VendorComponent,
        schedulerProvider: SchedulerProvider
    ): GaiaTransportComponent {
        return DaggerGaiaTransportComponent.builder()
            .context(context)
            .vendorComponent(vendorComponent)
            .schedulerProvider(schedulerProvider)
            .build()
    }

    @ApiScope
    @Provides
    @AT
    fun provideTransport(
        @AT dataRequestor: IDataRequestor,
        byteArrayCommandQueue: ByteArrayCommandQueue,
        schedulerProvider: SchedulerProvider
    ): ITransport<ByteArray> {
        return AtTransport(byteArrayCommandQueue, dataRequestor, schedulerProvider)
    }

    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun provideSimpleTransport(
        @SIMPLEBYTES dataRequestor: IDataRequestor,
        schedulerProvider: SchedulerProvider
    ): ITransport<ByteArray> {
        return SimpleByteArrayTransport(dataRequestor, schedulerProvider)
    }

    @ApiScope
    @Provides
    @RPC
    fun provideRpcTransport(
        @RPC dataRequestor: IDataRequestor,
        context: Context,
        schedulerProvider: SchedulerProvider,
        requestCreator: IGaiaRequestCreator
    ): ITransport<GeneratedMessageLite<*, *>> {
        return RpcTransport(dataRequestor, schedulerProvider, GrpcHelper(context), requestCreator)
    }

    @ApiScope
    @Provides
    @RPCGAIA
    fun provideRpcGaiaTransport(gaiaComponent: GaiaTransportComponent): ITransport<GeneratedMessageLite<*, *>> {
        return gaiaComponent.provideRpcGaiaTransport()
    }

    @ApiScope
    @Provides
    @RACE
    fun provideRaceTransport(
        vendorComponent: VendorComponent,
        schedulerProvider: SchedulerProvider
    ): ITransport<ByteArray> {
        return RaceTransport(vendorComponent.lorvevelManager, schedulerProvider)
    }

    companion object {
        const val DATA = "data"
        const val AUDIO = "audio"
        const val FOTA = "FOTA"
    }
}
