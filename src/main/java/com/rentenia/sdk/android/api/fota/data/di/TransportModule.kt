/*
 * Exposes the simple byte-array transport from TransportComponent as an ITransport<ByteArray>
 * binding, held once per ApiScope.
 */
package com.rentenia.sdk.android.api.fota.data.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class TransportModule {

    @[Provides ApiScope]
    fun provideSimpleByteArrayTransport(transportComponent: TransportComponent): ITransport<ByteArray> =
        transportComponent.getSimpleByteArrayTransport()
}
