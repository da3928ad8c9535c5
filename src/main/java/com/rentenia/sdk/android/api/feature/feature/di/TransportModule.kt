/*
 * Supplies the two transports taken from TransportComponent: a ByteArray transport for AT and a
 * protobuf transport for RPC. Which RPC transport is returned depends on a flag in the FEATURE
 * configuration entry.
 */
package com.rentenia.sdk.android.api.feature.feature.di

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
class TransportModule {

    /**
     * FeatureApiModule falls back to the unavailable implementation when the FEATURE entry is
     * missing. Here, a missing entry instead throws MsdkException as soon as the RPC transport is
     * provided.
     */
    private fun getFeature(deviceConfig: DeviceConfig): Feature =
            deviceConfig.getFeature(FeatureType.FEATURE)
                    ?: throw MsdkException("There's no FEATURE feature")

    @ApiScope
    @Provides
    fun provideByteArrayTransport(transportComponent: TransportComponent): ITransport<ByteArray> = transportComponent.getAtTransport()

    @ApiScope
    @Provides
    fun provideRpcTransport(transportComponent: TransportComponent, deviceConfig: DeviceConfig): ITransport<GeneratedMessageLite<*, *>> {
        // An isGaiaRpcFeature value of true selects the Gaia RPC transport, and false selects the
        // plain RPC transport.
        return if (getFeature(deviceConfig).isGaiaRpcFeature) {
            transportComponent.getRpcGaiaTransport()
        } else {
            transportComponent.getRpcTransport()
        }
    }
}
