/*
 * Chooses which data provider implementation each qualifier yields, so a caller selects a
 * transport by annotating its injection site with @UNAVAILABLE, @MOCK, @GAIA, @RACE, @RPC,
 * @RPCGAIA, @AT or @CUSTOMRACE. Ready-made classes are bound directly. The transport-backed
 * providers are built in the companion object by pairing a transport from TransportComponent with
 * a request provider that RequestProviderModule binds under the matching qualifier. UI data gets
 * every qualifier listed, single side mode gets @UNAVAILABLE, @MOCK and @AT, and gestures get
 * @UNAVAILABLE and @AT. Each binding is cached once per @ApiScope component.
 */
package com.rentenia.sdk.android.api.ui.data.di

import com.rentenia.sdk.android.api.ui.data.GestureRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.GestureRequestProvider
import com.rentenia.sdk.android.api.ui.data.GestureUnavailableDataProvider
import com.rentenia.sdk.android.api.ui.data.SingleSideModeMockDataProvider
import com.rentenia.sdk.android.api.ui.data.SingleSideModeRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.SingleSideModeRequestProvider
import com.rentenia.sdk.android.api.ui.data.SingleSideModeUnavailableDataProvider
import com.rentenia.sdk.android.api.ui.data.UiMockDataProvider
import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.data.UiUnavailableDataProvider
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.lorvevel.RaceUiDataProvider
import com.rentenia.sdk.android.api.ui.data.at.AtUiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider
import com.rentenia.sdk.android.api.ui.data.rpc.RpcUiRequestDataProvider
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.rentenia.sdk.android.transport.di.atTransport
import com.rentenia.sdk.android.transport.di.raceTransport
import com.rentenia.sdk.android.transport.di.rpcGaiaTransport
import com.rentenia.sdk.android.transport.di.rpcTransport

@Module
abstract class RepositoryModule {

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableUiDataProvider(provider: UiUnavailableDataProvider): UiDataProvider

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockUiDataProvider(provider: UiMockDataProvider): UiDataProvider

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableSingleSideModeDataProvider(provider: SingleSideModeUnavailableDataProvider): SingleSideModeDataProvider

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockSingleSideModeDataProvider(provider: SingleSideModeMockDataProvider): SingleSideModeDataProvider

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableGestureDataProvider(provider: GestureUnavailableDataProvider): GestureDataProvider

    @ApiScope
    @Binds
    @GAIA
    abstract fun bindGaiaUiDataProvider(provider: GaiaUiDataProvider): UiDataProvider

    @ApiScope
    @Binds
    @RACE
    abstract fun bindLorvevelUiDataProvider(provider: RaceUiDataProvider): UiDataProvider

    companion object {

        @ApiScope
        @Provides
        @RPCGAIA
        fun provideRpcGaiaUiDataProvider(
                transport: TransportComponent,
                @RPC requestDataProvider: UiRequestProvider<@JvmWildcard GeneratedMessageLite<*, *>>)
                : UiDataProvider = RpcUiRequestDataProvider(transport.rpcGaiaTransport, requestDataProvider)

        @ApiScope
        @Provides
        @RPC
        fun provideRpcUiDataProvider(
                transport: TransportComponent,
                @RPC requestDataProvider: UiRequestProvider<@JvmWildcard GeneratedMessageLite<*, *>>)
                : UiDataProvider = RpcUiRequestDataProvider(transport.rpcTransport, requestDataProvider)

        @ApiScope
        @Provides
        @AT
        fun provideAtUiDataProvider(
                transport: TransportComponent,
                @AT requestDataProvider: UiRequestProvider<ByteArray>): UiDataProvider {
            // The @AT UI, single side mode and gesture providers all send over the one
            // atTransport, each paired with its own @AT request provider matched by type.
            return AtUiRequestDataProvider(transport.atTransport, requestDataProvider)
        }

        @ApiScope
        @Provides
        @AT
        fun provideSingleSideModeDataProvider(
                transport: TransportComponent,
                @AT requestDataProvider: SingleSideModeRequestProvider<ByteArray>
        ): SingleSideModeDataProvider {
            return SingleSideModeRequestDataProvider(transport.atTransport, requestDataProvider)
        }

        /**
         * The custom Race provider is assembled by hand because, besides the transport and request
         * provider, it needs two command lists provided by RpcMapperModule.
         */
        @ApiScope
        @Provides
        @CUSTOMRACE
        fun provideCustomRaceUiDataProvider(
            transport: TransportComponent,
            @CUSTOMRACE requestDataProvider: UiRequestProvider<ByteArray>,
            @RACE supportedAncAtCommands: List<Command>,
            supportedCommands: List<Command>
        ): UiDataProvider = CustomRaceUiRequestDataProvider(
            transport.raceTransport,
            requestDataProvider,
            supportedAncAtCommands,
            supportedCommands
        )

        @ApiScope
        @Provides
        @AT
        fun provideGestureDataProvider(
                transport: TransportComponent,
                @AT requestDataProvider: GestureRequestProvider<ByteArray>): GestureDataProvider {
            return GestureRequestDataProvider(transport.atTransport, requestDataProvider)
        }
    }
}
