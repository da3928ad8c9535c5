/*
 * Chooses which RPC transport the component hands out, based on the bound Feature.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di

import com.rentenia.sdk.android.api.model.config.Feature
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
    fun provideRpcTransport(
            customCommandFeature: Feature?,
            transportComponent: TransportComponent
    ): ITransport<GeneratedMessageLite<*, *>> {
        if (customCommandFeature != null) {
            // isGaiaRpcFeature selects the Gaia transport; any other non-null feature gets the
            // plain RPC transport.
            return if (customCommandFeature.isGaiaRpcFeature) {
                transportComponent.getRpcGaiaTransport()
            } else {
                transportComponent.getRpcTransport()
            }
        } else {
            // A null feature means the device lacks this capability, so asking for a transport
            // throws instead of returning null.
            throw MsdkException("This device does not support RPC debugger")
        }
    }
}
