/*
 * Exposes transports from the bound TransportComponent to the third-party graph. The two
 * unqualified bindings pick a transport from the device config, one for byte-array payloads and
 * one for protobuf messages, while the qualified bindings return a fixed transport regardless of
 * config. All are ApiScope, so a choice holds for the component's lifetime.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class TransportModule {

    @Provides
    @ApiScope
    fun provideByteArrayTransport(
        transportComponent: TransportComponent,
        deviceConfig: DeviceConfig,
    ): ITransport<ByteArray> {
        // AT is checked first, so a config with both AT and race custom features gets the AT
        // transport. With neither, resolving this binding throws MsdkException wherever an
        // unqualified ITransport<ByteArray> is injected, such as the use cases in UseCaseModule.
        return if (deviceConfig.isAnyAtFeaturePresent()) {
            transportComponent.getAtTransport()
        } else if (deviceConfig.isAnyRaceCustomFeaturePresent()) {
            transportComponent.getRaceTransport()
        } else {
            throw MsdkException("Transport not supported")
        }
    }

    @Provides
    @ApiScope
    fun provideRpcTransport(
        transportComponent: TransportComponent,
        deviceConfig: DeviceConfig,
    ): ITransport<GeneratedMessageLite<*, *>> {
        // One feature reporting isGaiaRpcFeature is enough to select the Gaia transport; otherwise
        // the plain RPC transport is used, so this binding never throws.
        return if (deviceConfig.features.any { it.isGaiaRpcFeature() }) {
            transportComponent.getRpcGaiaTransport()
        } else {
            transportComponent.getRpcTransport()
        }
    }

    /**
     * Qualified bindings like this one ignore the config and delegate to the named
     * TransportComponent getter.
     */
    @Provides
    @ApiScope
    @AT
    fun provideAtTransport(
        transportComponent: TransportComponent,
    ): ITransport<ByteArray> {
        return transportComponent.getAtTransport()
    }


    @Provides
    @ApiScope
    @RACE
    fun provideCustomRaceTransport(
        transportComponent: TransportComponent,
    ): ITransport<ByteArray> {
        return transportComponent.getRaceTransport()
    }


    @Provides
    @ApiScope
    @RPC
    fun provideNewRpcTransport(
        transportComponent: TransportComponent,
    ): ITransport<GeneratedMessageLite<*, *>> {
        return transportComponent.getRpcTransport()
    }

    @Provides
    @ApiScope
    @RPCGAIA
    fun provideGaiaRpcTransport(
        transportComponent: TransportComponent,
    ): ITransport<GeneratedMessageLite<*, *>> {
        return transportComponent.getRpcGaiaTransport()
    }
}
