/*
 * Selects the RPC transport for the diagnostics graph from the feature settings.
 */
package com.rentenia.sdk.android.api.diagnostics.di

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
class TransportModule {
    @Provides
    @ApiScope
    fun provideRpcTransport(
        transportComponent: TransportComponent,
        diagnosticFeature: Feature?,
    ): ITransport<GeneratedMessageLite<*, *>> {
        // This check runs only when something, such as a use case, requests the transport; a null
        // feature then stops with MsdkException.
        if (diagnosticFeature == null) {
            throw MsdkException("There's no DIAGNOSTICS feature")
        }
        // When isGaiaRpcFeature is true the Gaia transport is used, and otherwise the plain RPC
        // transport. @ApiScope means the choice is made once per component.
        return if (diagnosticFeature.isGaiaRpcFeature) {
            transportComponent.getRpcGaiaTransport()
        } else {
            transportComponent.getRpcTransport()
        }
    }
}
