/*
 * Builds the equalizer, track-observation and AutoEQ data providers for each transport kind. Each
 * result is tagged with its transport qualifier, @RPC, @AT, @RACE or @GAIA, so that several
 * bindings of the same interface can exist side by side. RPC and AT providers are assembled from a
 * qualified ITransport plus the matching request provider; RPC payloads are protobuf messages and
 * AT payloads are byte arrays. The @RACE and @GAIA providers instead take a vendor manager from
 * VendorComponent and a SchedulerProvider. Every method is @ApiScope, so each provider is created
 * once per scope.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import com.lorvevel.sdk.api.message.LorvevelIxroVo
import com.rentenia.sdk.android.api.equalizer.data.AutoEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.IObserveTrackRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.AutoEqRequestDataProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.EqRequestDataProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.ObserveTrackRequestDataProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelEqDataProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.repository.IAutoEqDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.repository.IObserveTrackDataProvider
import com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter.RpcEqBandInfoConverter
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Provides
import app.scheduling2.SchedulerProvider
import dagger.Module

/**
 * Module that provides data proxies based on specific ITransport object
 */
@Module
internal class DataProviderModule {

    @RPC
    @Provides
    @ApiScope
    fun bindRpcEqDataProvider(
        @RPC transport: ITransport<@JvmSuppressWildcards GeneratedMessageLite<*, *>>,
        @RPC requestProvider: @JvmSuppressWildcards IEqRequestProvider<GeneratedMessageLite<*, *>>,
        rpcEqBandInfoConverter: RpcEqBandInfoConverter,
    ): GeneralEqDataProvider = RpcEqRequestDataProvider(transport, requestProvider, rpcEqBandInfoConverter)

    /**
     * The same ObserveTrackRequestDataProvider class serves both RPC and AT. Only the payload type
     * of the transport and of the request provider differs between the two bindings.
     */
    @RPC
    @Provides
    @ApiScope
    fun bindRpcObserveTrackDataProvider(
        @RPC transport: ITransport<@JvmSuppressWildcards GeneratedMessageLite<*, *>>,
        @RPC requestProvider: @JvmSuppressWildcards IObserveTrackRequestProvider<GeneratedMessageLite<*, *>>,
    ): IObserveTrackDataProvider = ObserveTrackRequestDataProvider(transport, requestProvider)

    @AT
    @Provides
    @ApiScope
    fun bindAtEqDataProvider(
        @AT transport: ITransport<@JvmSuppressWildcards ByteArray>,
        @AT requestProvider: @JvmSuppressWildcards IEqRequestProvider<ByteArray>,
    ): GeneralEqDataProvider = EqRequestDataProvider(transport, requestProvider)

    @AT
    @Provides
    @ApiScope
    fun bindAtObserveTrackDataProvider(
        @AT transport: ITransport<@JvmSuppressWildcards ByteArray>,
        @AT requestProvider: @JvmSuppressWildcards IObserveTrackRequestProvider<ByteArray>,
    ): IObserveTrackDataProvider = ObserveTrackRequestDataProvider(transport, requestProvider)

    @AT
    @Provides
    @ApiScope
    fun bindAtAutoEqDataProvider(
        @AT transport: ITransport<@JvmSuppressWildcards ByteArray>,
        @AT requestProvider: @JvmSuppressWildcards AutoEqRequestProvider<ByteArray>,
    ): IAutoEqDataProvider = AutoEqRequestDataProvider(transport, requestProvider)

    /**
     * Unlike RPC and AT, this provider takes no ITransport or request provider. Its inputs are the
     * lorvevelManager, the preset-index mapper bound in DataMapperModule, and a SchedulerProvider.
     */
    @RACE
    @Provides
    @ApiScope
    internal fun provideLorvevelEqDataProvider(
        vendorComponent: VendorComponent,
        lorvevelPresetIndexMapper: Mapper<LorvevelIxroVo, PresetIndex>,
        schedulerProvider: SchedulerProvider
    ): GeneralEqDataProvider {
        // lorvevelManager is read once when the scoped provider is created and kept for the lifetime
        // of the ApiScope.
        return LorvevelEqDataProvider(vendorComponent.lorvevelManager, lorvevelPresetIndexMapper, schedulerProvider)
    }

    /**
     * GAIA likewise builds its provider from a vendor manager, here qcommManager, with no
     * preset-index mapper.
     */
    @GAIA
    @Provides
    @ApiScope
    internal fun provideGaiaEqDataProvider(
        vendorComponent: VendorComponent,
        schedulerProvider: SchedulerProvider
    ): GeneralEqDataProvider {
        // qcommManager is read here only when the scoped provider is first created.
        return GaiaEqDataProvider(vendorComponent.qcommManager, schedulerProvider)
    }
}
