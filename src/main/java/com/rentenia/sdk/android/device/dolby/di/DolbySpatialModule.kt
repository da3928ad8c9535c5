/*
 * Dagger bindings that decide which DolbySpatialApi the component exposes and wire up the RPC
 * path. provideDolbySpatialApi receives both candidate APIs as dagger.Lazy, so only the chosen one
 * is built. The RPC API is a DolbySpatialApiImpl over the RPC data provider bound here, and the
 * RPC request provider and RPC transport are also bound. Every binding carries ApiScope, so each
 * is created once per component.
 */
package com.rentenia.sdk.android.device.dolby.di

import com.rentenia.sdk.android.transport.di.rpcTransport
import dagger.Lazy as a_2

import com.rentenia.sdk.android.api.external.DolbySpatialApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.device.dolby.DolbySpatialApiImpl
import com.rentenia.sdk.android.device.dolby.DolbySpatialApiUnavailable
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcDataProvider
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcRequestProvider
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialDataProvider
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Binds
import dagger.Module
import dagger.Provides

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable as p_2

@Module
internal interface DolbySpatialModule {

    companion object {

        @ApiScope
        @Provides
        fun provideDolbySpatialApi(
            feature: Feature?,
            @UNAVAILABLE unavailable: a_2<DolbySpatialApi>,
            @RPC rpc: a_2<DolbySpatialApi>
        ): DolbySpatialApi {
            // Cases: a null feature or a feature of another type gives unavailable; DOLBY_SPATIAL
            // with isRpcFeature() true gives RPC; any other DOLBY_SPATIAL feature gives
            // unavailable. Only the branch taken calls get(), so the other implementation is never
            // created.
            return when {
                feature == null || feature.type != FeatureType.DOLBY_SPATIAL ->
                    unavailable.get()
                feature.isRpcFeature() -> rpc.get()
                else -> unavailable.get()
            }
        }

        @ApiScope
        @Provides
        @RPC
        fun provideRpcDolbySpatialApi(
            schedulerProvider: SchedulerProvider,
            @RPC dataProvider: IDolbySpatialDataProvider,
            connectionStateObservable: p_2<com.rentenia.sdk.android.devices.interactor.ConnectionState>
        ): DolbySpatialApi {
            // Arguments follow the constructor order: data provider, connection-state stream, then
            // schedulers.
            return DolbySpatialApiImpl(
                dataProvider,
                connectionStateObservable,
                schedulerProvider
            )
        }

        @ApiScope
        @Provides
        @RPC
        fun provideRpcTransport(
            transportComponent: TransportComponent
        ): ITransport<GeneratedMessageLite<*, *>> {
            // rpcTransport is an extension property imported from the transport di package, so the
            // transport is owned by TransportComponent.
            return transportComponent.rpcTransport
        }
    }

    @Binds
    @ApiScope
    @UNAVAILABLE
    fun bindApiUnavailable(impl: DolbySpatialApiUnavailable): DolbySpatialApi

    @Binds
    @ApiScope
    @RPC
    fun bindDolbySpatialRpcDataProvider(impl: DolbySpatialRpcDataProvider): IDolbySpatialDataProvider

    @Binds
    @ApiScope
    @RPC
    fun bindDolbySpatialRpcRequestProvider(
        impl: DolbySpatialRpcRequestProvider
    ): IDolbySpatialRequestProvider<GeneratedMessageLite<*, *>>
}
