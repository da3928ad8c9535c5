/*
 * Chooses which TransportComponent transport backs each message type, based on the SYSTEM feature
 * in DeviceConfig. Both methods throw MsdkException when that feature is absent. The sound-icon
 * RPC data provider uses the same RPC transport, so it also needs a SYSTEM feature.
 */
package com.rentenia.sdk.android.api.system.di

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
internal class TransportModule {
    @ApiScope
    @Provides
    fun provideByteArrayTransport(
            transportComponent: TransportComponent,
            deviceConfig: DeviceConfig
    ): ITransport<ByteArray> {
        val feature = deviceConfig.getFeature(FeatureType.SYSTEM)
                ?: throw MsdkException("There's no SYSTEM feature")
        return when {
            // Race-custom features use the race transport, and any other SYSTEM feature gets the
            // AT transport.
            feature.isLorvevelRaceCustomFeature() -> transportComponent.getRaceTransport()
            else -> transportComponent.getAtTransport()
        }
    }

    @ApiScope
    @Provides
    fun provideRpcTransport(
            transportComponent: TransportComponent,
            deviceConfig: DeviceConfig
    ): ITransport<GeneratedMessageLite<*, *>> {
        val feature = deviceConfig.getFeature(FeatureType.SYSTEM)
                ?: throw MsdkException("There's no SYSTEM feature")
        return when {
            // Only isGaiaRpcFeature() switches to the Gaia RPC transport. Every other feature,
            // including non-RPC ones, gets getRpcTransport().
            feature.isGaiaRpcFeature() -> transportComponent.getRpcGaiaTransport()
            else -> transportComponent.getRpcTransport()
        }
    }
}
