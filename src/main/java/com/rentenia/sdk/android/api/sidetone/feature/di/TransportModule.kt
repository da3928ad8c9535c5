/*
 * Picks the byte-array and protobuf transports for side tone from the TransportComponent according
 * to the feature. They are tagged @SIMPLEBYTES and @PROTOBUF so consumers get the right one.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.PROTOBUF
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.transport.di.atTransport
import com.rentenia.sdk.android.transport.di.raceTransport
import com.rentenia.sdk.android.transport.di.rpcGaiaTransport
import com.rentenia.sdk.android.transport.di.rpcTransport
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
internal class TransportModule {

    /**
     * A null feature throws MsdkException when this binding is first requested, not when the
     * component is built. ApiModule, by contrast, maps a null feature to the unavailable source.
     */
    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun provideByteArrayTransport(
        sideToneFeature: Feature?,
        transportComponent: TransportComponent
    ): ITransport<ByteArray> =
        sideToneFeature?.let { feature ->
            if (feature.isLorvevelRaceCustomFeature()) {
                transportComponent.raceTransport
            } else {
                // Every feature that is not Lorvevel Race, including RPC and mock ones, gets the AT
                // transport.
                transportComponent.atTransport
            }
        } ?: throw MsdkException("There's no SideTone feature")

    /**
     * Gaia RPC features get the Gaia RPC transport. Every other feature, including Race and mock
     * ones, gets the plain RPC transport, and a null feature throws as above.
     */
    @ApiScope
    @PROTOBUF
    @Provides
    fun provideRpcTransport(
        sideToneFeature: Feature?,
        transportComponent: TransportComponent
    ): ITransport<GeneratedMessageLite<*, *>> =
        sideToneFeature?.let { feature ->
            if (feature.isGaiaRpcFeature()) {
                transportComponent.rpcGaiaTransport
            } else {
                transportComponent.rpcTransport
            }
        } ?: throw MsdkException("There's no SideTone feature")
}
