/*
 * Exposes the transports from TransportComponent under the qualifiers the API selectors use. AT,
 * RACE and CUSTOMRACE carry raw byte arrays, while RPC carries protobuf lite messages. Each
 * binding is ApiScope, so each transport is read once per component.
 */
package com.rentenia.sdk.android.api.device.feature.di

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides
import com.rentenia.sdk.android.transport.di.atTransport
import com.rentenia.sdk.android.transport.di.raceTransport
import com.rentenia.sdk.android.transport.di.rpcGaiaTransport
import com.rentenia.sdk.android.transport.di.rpcTransport

@Module
class TransportModule {
    @ApiScope
    @Provides
    @AT
    fun provideAtTransport(transportComponent: TransportComponent): ITransport<ByteArray> =
        transportComponent.atTransport

    @ApiScope
    @Provides
    @RACE
    fun provideRaceTransport(transportComponent: TransportComponent): ITransport<ByteArray> =
        transportComponent.raceTransport

    /**
     * CUSTOMRACE reads the same raceTransport property as RACE; only the qualifier differs.
     */
    @ApiScope
    @Provides
    @CUSTOMRACE
    fun provideCustomRaceTransport(transportComponent: TransportComponent): ITransport<ByteArray> =
        transportComponent.raceTransport

    /**
     * The RPC variant is chosen once per component. If any configured feature is flagged Gaia RPC,
     * the Gaia transport is used; otherwise the plain one is. An empty feature list gives the
     * plain RPC transport.
     */
    @ApiScope
    @Provides
    @RPC
    fun provideRpcTransport(
        deviceConfig: DeviceConfig,
        transportComponent: TransportComponent
    ): ITransport<GeneratedMessageLite<*, *>> =
        if (deviceConfig.features.any { it.isGaiaRpcFeature }) {
            transportComponent.rpcGaiaTransport
        } else {
            transportComponent.rpcTransport
        }
}
