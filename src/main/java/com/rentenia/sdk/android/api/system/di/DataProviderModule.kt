/*
 * Builds the data layer for the system and sound-icon features as two parallel chains. One chain
 * carries raw ByteArray messages and the other carries protobuf GeneratedMessageLite messages.
 * Request providers build the outgoing requests, and each data provider pairs a request provider
 * with a transport of the same message type. The ByteArray request provider is chosen from the
 * SYSTEM feature in DeviceConfig, while the RPC ones are fixed. Every binding is ApiScope, so each
 * object is created once per component and then shared.
 */
package com.rentenia.sdk.android.api.system.di

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.system.data.SystemDataProvider
import com.rentenia.sdk.android.api.system.data.lorvevel.RaceSystemRequestProvider
import com.rentenia.sdk.android.api.system.data.at.AtSystemRequestProvider
import com.rentenia.sdk.android.api.system.data.rpc.RpcSystemRequestProvider
import com.rentenia.sdk.android.api.system.data.rpc.SoundIconRpcDataProvider
import com.rentenia.sdk.android.api.system.data.rpc.SoundIconRpcRequestProvider
import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconDataProvider
import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconRequestProvider
import com.rentenia.sdk.android.api.system.domain.system.ISystemDataProvider
import com.rentenia.sdk.android.api.system.domain.system.ISystemRequestProvider
import com.rentenia.sdk.android.api.model.system.SoundIconMode as SdkSoundIconMode
import com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode as DomainSoundIconMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
internal class DataProviderModule {
    @ApiScope
    @Provides
    fun provideByteArraySystemRequestProvider(deviceConfig: DeviceConfig): ISystemRequestProvider<ByteArray> {
        // Throws MsdkException when DeviceConfig has no SYSTEM feature, so anything that depends
        // on the ByteArray request provider fails to build in that case.
        val feature = deviceConfig.getFeature(FeatureType.SYSTEM)
                ?: throw MsdkException("There's no SYSTEM feature")

        // A feature for which isLorvevelRaceCustomFeature() is true gets
        // RaceSystemRequestProvider, and every other SYSTEM feature falls back to
        // AtSystemRequestProvider.
        return when {
            feature.isLorvevelRaceCustomFeature() -> RaceSystemRequestProvider()
            else -> AtSystemRequestProvider()
        }
    }

    @ApiScope
    @Provides
    fun provideRpcSoundIconDataProvider(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            requestProvider: ISoundIconRequestProvider<GeneratedMessageLite<*, *>>,
            soundIconMapper: Mapper<SdkSoundIconMode, DomainSoundIconMode>
    ): ISoundIconDataProvider {
        // The mapper converts the SDK SoundIconMode into the domain SoundIconMode. The transport
        // is the RPC one from TransportModule, which is itself chosen from the SYSTEM feature.
        return SoundIconRpcDataProvider(transport, requestProvider, soundIconMapper)
    }

    @ApiScope
    @Provides
    fun provideRpcSoundIconProvider(): ISoundIconRequestProvider<GeneratedMessageLite<*, *>> {
        return SoundIconRpcRequestProvider()
    }

    @ApiScope
    @Provides
    fun provideRpcSystemRequestProvider(): ISystemRequestProvider<GeneratedMessageLite<*, *>> {
        return RpcSystemRequestProvider()
    }


    /**
     * The same SystemDataProvider class serves both chains. Only the generic message type of the
     * transport and the request provider decides which of the two Dagger injects.
     */
    @ApiScope
    @Provides
    fun provideSystemByteArrayDataProvider(
            transport: ITransport<ByteArray>,
            requestProvider: ISystemRequestProvider<ByteArray>
    ): ISystemDataProvider<ByteArray> {
        return SystemDataProvider(transport, requestProvider)
    }

    @ApiScope
    @Provides
    fun provideSystemRpcDataProvider(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            requestProvider: ISystemRequestProvider<GeneratedMessageLite<*, *>>
    ):
            ISystemDataProvider<GeneratedMessageLite<*, *>> {
        return SystemDataProvider(transport, requestProvider)
    }
}
