/*
 * Dagger wiring for the auto-mute data layer: it builds the AutoMuteDataProvider from the
 * byte-array transport and a RequestProvider<ByteArray>. This module binds that RequestProvider to
 * AtRequestProvider, and both instances are ApiScope-scoped.
 */
package com.rentenia.sdk.android.api.automute.data.di

import com.rentenia.sdk.android.api.automute.data.RequestProvider
import com.rentenia.sdk.android.api.automute.data.atProvider.AtRequestProvider
import com.rentenia.sdk.android.api.automute.data.atProvider.AutoMuteRequestDataProvider
import com.rentenia.sdk.android.api.automute.domain.dataProvider.AutoMuteDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class DataProviderModule {

    @Binds
    @ApiScope
    abstract fun bindAtAutoMuteProvider(provider: AtRequestProvider): RequestProvider<ByteArray>

    companion object {
        @Provides
        @ApiScope
        fun provideRequestAutoMuteDataProvider(
            transport: ITransport<ByteArray>,
            requestProvider: RequestProvider<ByteArray>
        ): AutoMuteDataProvider = AutoMuteRequestDataProvider(transport, requestProvider)
    }
}
