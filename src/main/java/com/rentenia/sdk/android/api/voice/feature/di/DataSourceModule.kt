/*
 * Dagger module that builds the voice data sources for each transport qualifier, plus mock and
 * unavailable variants. Control sources wrap the IVoiceDataProvider of the same qualifier together
 * with three mappers between model and domain State, VoiceMode and VoiceStreamState. Stream
 * sources wrap an IVoiceStreamingProvider. The concrete sources come from companion @Provides
 * methods, while mock and unavailable ones are @Binds aliases. Every result is ApiScope-cached, so
 * all injections within one scope share one instance.
 */
package com.rentenia.sdk.android.api.voice.feature.di

import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.domain.entity.State as IState
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode as IVoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState as IVoiceStreamState
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.common.VoiceControlDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.common.VoiceStreamDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.dataChain.VoiceControlDataChain
import com.rentenia.sdk.android.api.voice.feature.domain.mock.VoiceControlDataSourceMockDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.mock.VoiceStreamApiMockDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceControlDataSourceUnavailable
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceStreamApiUnavailable
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.annotation.WUQI
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class DataSourceModule {

    companion object {
        /**
         * The AT, RACE, RPCGAIA and RPC control sources differ only in which qualified data
         * provider they receive. All of them go through createDataSource.
         */
        @Provides
        @ApiScope
        @AT
        fun provideAtVoiceDataSource(
            @AT dataProvider: IVoiceDataProvider,
            voiceModeMapper: Mapper<VoiceMode, IVoiceMode>,
            stateMapper: Mapper<State, IState>,
            voiceStreamStateMapper: Mapper<IVoiceStreamState, VoiceStreamState>
        ): IVoiceControlDataSource =
            createDataSource(dataProvider, voiceModeMapper, stateMapper, voiceStreamStateMapper)

        @Provides
        @ApiScope
        @RACE
        fun provideRaceVoiceDataSource(
            @RACE dataProvider: IVoiceDataProvider,
            voiceModeMapper: Mapper<VoiceMode, IVoiceMode>,
            stateMapper: Mapper<State, IState>,
            voiceStreamStateMapper: Mapper<IVoiceStreamState, VoiceStreamState>
        ): IVoiceControlDataSource =
            createDataSource(dataProvider, voiceModeMapper, stateMapper, voiceStreamStateMapper)

        @Provides
        @ApiScope
        @Named("data_chain")
        fun provideDataChainVoiceDataSource(
            @RPC dataProvider: IVoiceDataProvider,
            dataChainApi: DataChainApi,
            voiceModeMapper: Mapper<VoiceMode, IVoiceMode>,
            stateMapper: Mapper<State, IState>,
            voiceStreamStateMapper: Mapper<IVoiceStreamState, VoiceStreamState>
        ): IVoiceControlDataSource = VoiceControlDataChain(
            dataChainApi,
            dataProvider,
            voiceModeMapper,
            stateMapper,
            voiceStreamStateMapper
        )

        @Provides
        @ApiScope
        @RPCGAIA
        fun provideRpcGaiaVoiceDataSource(
            @RPCGAIA dataProvider: IVoiceDataProvider,
            voiceModeMapper: Mapper<VoiceMode, IVoiceMode>,
            stateMapper: Mapper<State, IState>,
            voiceStreamStateMapper: Mapper<IVoiceStreamState, VoiceStreamState>
        ): IVoiceControlDataSource =
            createDataSource(dataProvider, voiceModeMapper, stateMapper, voiceStreamStateMapper)

        @Provides
        @ApiScope
        @RPC
        fun provideRpcVoiceDataSource(
            @RPC dataProvider: IVoiceDataProvider,
            voiceModeMapper: Mapper<VoiceMode, IVoiceMode>,
            stateMapper: Mapper<State, IState>,
            voiceStreamStateMapper: Mapper<IVoiceStreamState, VoiceStreamState>
        ): IVoiceControlDataSource =
            createDataSource(dataProvider, voiceModeMapper, stateMapper, voiceStreamStateMapper)

        /**
         * The SIMPLEBYTES, WUQI and data_chain stream sources are all VoiceStreamDataSource. They
         * differ only in which qualified IVoiceStreamingProvider they wrap, and each needs that
         * provider bound under the same qualifier.
         */
        @Provides
        @ApiScope
        @SIMPLEBYTES
        fun provideSimpleVoiceStreamDataSource(
            @SIMPLEBYTES provider: IVoiceStreamingProvider
        ): IVoiceStreamDataSource = VoiceStreamDataSource(provider)

        @Provides
        @ApiScope
        @WUQI
        fun provideWuqiDataSource(@WUQI provider: IVoiceStreamingProvider): IVoiceStreamDataSource =
            VoiceStreamDataSource(provider)

        @Provides
        @ApiScope
        @Named("data_chain")
        fun provideVoiceStreamDataSource(
            @Named("data_chain") provider: IVoiceStreamingProvider
        ): IVoiceStreamDataSource = VoiceStreamDataSource(provider)

        /**
         * Mapper directions differ. The voice mode and state mappers go from model types to domain
         * types, such as model VoiceMode to IVoiceMode, while the stream-state mapper goes from
         * IVoiceStreamState to the model VoiceStreamState.
         */
        private fun createDataSource(
            dataProvider: IVoiceDataProvider,
            voiceModeMapper: Mapper<VoiceMode, IVoiceMode>,
            stateMapper: Mapper<State, IState>,
            voiceStreamStateMapper: Mapper<IVoiceStreamState, VoiceStreamState>
        ): VoiceControlDataSource {
            // Returns the concrete class, and the provider methods widen it to
            // IVoiceControlDataSource.
            return VoiceControlDataSource(
                dataProvider,
                voiceModeMapper,
                stateMapper,
                voiceStreamStateMapper
            )
        }
    }

    @Binds
    @ApiScope
    @MOCK
    abstract fun bindMockVoiceApi(apiMock: VoiceControlDataSourceMockDataSource): IVoiceControlDataSource

    @Binds
    @ApiScope
    @MOCK
    abstract fun bindMockVoiceStreamDataSource(apiMock: VoiceStreamApiMockDataSource): IVoiceStreamDataSource

    @Binds
    @ApiScope
    @UNAVAILABLE
    abstract fun bindUnavailableVoiceApi(unAvailableApi: VoiceControlDataSourceUnavailable): IVoiceControlDataSource

    @Binds
    @ApiScope
    @UNAVAILABLE
    abstract fun bindUnavailableVoiceStreamApi(unAvailableApi: VoiceStreamApiUnavailable): IVoiceStreamDataSource
}
