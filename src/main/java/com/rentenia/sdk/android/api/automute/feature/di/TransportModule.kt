/*
 * Supplies this component's ByteArray transport by taking the AT transport from the externally
 * bound TransportComponent, held once per component.
 */
package com.rentenia.sdk.android.api.automute.feature.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class TransportModule {

    @Provides
    @ApiScope
    fun provideAtTransport(transportComponent: TransportComponent): ITransport<ByteArray> {
        return transportComponent.getAtTransport()
    }
}
