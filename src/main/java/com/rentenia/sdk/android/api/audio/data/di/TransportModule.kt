/*
 * Chooses the transport that the audio API uses for each wire format, based on the device config.
 * The @PROTOBUF binding carries GeneratedMessageLite messages and the @SIMPLEBYTES binding carries
 * ByteArray. Each picks one of two transports from TransportComponent. Because the result is
 * scoped, the choice is made once per scope instance.
 */
package com.rentenia.sdk.android.api.audio.data.di

import com.rentenia.sdk.android.transport.di.atTransport
import com.rentenia.sdk.android.transport.di.raceTransport
import com.rentenia.sdk.android.transport.di.rpcGaiaTransport
import com.rentenia.sdk.android.transport.di.rpcTransport
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.PROTOBUF
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class TransportModule {

    @ApiScope
    @Provides
    @PROTOBUF
    fun provideRpcTransport(
            transportComponent: TransportComponent,
            deviceConfig: DeviceConfig
    ): ITransport<GeneratedMessageLite<*, *>> {
        // A single feature flagged isGaiaRpcFeature moves all protobuf traffic to the Gaia RPC
        // transport. With no such feature, or an empty feature list, the plain RPC transport is
        // used.
        return if (deviceConfig.features.any { it.isGaiaRpcFeature }) {
            transportComponent.rpcGaiaTransport
        } else {
            transportComponent.rpcTransport
        }
    }

    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun provideByteArrayTransport(
            transportComponent: TransportComponent,
            deviceConfig: DeviceConfig
    ): ITransport<ByteArray> {
        // When any AT feature is present, all byte traffic goes over the AT transport; otherwise
        // it falls back to the RACE transport.
        return if (deviceConfig.isAnyAtFeaturePresent()) {
            transportComponent.atTransport
        } else {
            transportComponent.raceTransport
        }
    }
}
