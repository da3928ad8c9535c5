/*
 * Provides the SystemApi and SoundIconApi variants that SystemApiModule later chooses between.
 * Each variant carries a qualifier annotation because they share a type. The SIMPLEBYTES and RPC
 * SystemApi bindings are the same SystemApiImpl built over different data providers, ByteArray and
 * GeneratedMessageLite respectively, with the same two mappers. The MOCK and UNAVAILABLE variants
 * take no dependencies. SoundIconApi is bound only under RPC, MOCK and UNAVAILABLE.
 */
package com.rentenia.sdk.android.api.system.di

import com.rentenia.sdk.android.api.model.system.IxmeLin as CoreIxmeLin
import com.rentenia.sdk.android.api.model.system.DeviceLanguage as CoreDeviceLanguage
import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage as DomainDeviceLanguage
import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconDataProvider
import com.rentenia.sdk.android.api.system.domain.system.ISystemDataProvider
import com.rentenia.sdk.android.api.system.feature.SoundIconApi
import com.rentenia.sdk.android.api.system.feature.SystemApi
import com.rentenia.sdk.android.api.system.feature.impl.soundicon.SoundIconApiImpl
import com.rentenia.sdk.android.api.system.feature.impl.soundicon.SoundIconApiUnavailable
import com.rentenia.sdk.android.api.system.feature.impl.soundicon.SoundIconMockApiImpl
import com.rentenia.sdk.android.api.system.feature.impl.system.SystemApiImpl
import com.rentenia.sdk.android.api.system.feature.impl.system.SystemApiMockImpl
import com.rentenia.sdk.android.api.system.feature.impl.system.SystemApiUnavailable
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
internal class DataSourceModule {
    /**
     * Needs the ByteArray data provider, which in turn needs a SYSTEM feature, because
     * DataProviderModule and TransportModule throw MsdkException without one.
     */
    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun provideByteArraySystemApi(
            dataProvider: ISystemDataProvider<ByteArray>,
            coreDeviceLanguageMapper: Mapper<DomainDeviceLanguage, CoreDeviceLanguage>,
            ixmeLinMapper: Mapper<String, CoreIxmeLin>
    ): SystemApi {
        return SystemApiImpl(dataProvider, coreDeviceLanguageMapper, ixmeLinMapper)
    }


    @ApiScope
    @Provides
    @MOCK
    fun provideMockSoundIconApi(): SoundIconApi {
        return SoundIconMockApiImpl()
    }

    @ApiScope
    @Provides
    @MOCK
    fun provideMockSystemApi(): SystemApi {
        return SystemApiMockImpl()
    }

    /**
     * Only the data provider is needed here, because the SoundIconMode mapper is consumed one
     * layer down inside SoundIconRpcDataProvider.
     */
    @ApiScope
    @Provides
    @RPC
    fun provideRpcSoundIconApi(
            dataProvider: ISoundIconDataProvider
    ): SoundIconApi {
        return SoundIconApiImpl(dataProvider)
    }

    @ApiScope
    @Provides
    @RPC
    fun provideRpcSystemApi(
            dataProvider: ISystemDataProvider<GeneratedMessageLite<*, *>>,
            coreDeviceLanguageMapper: Mapper<DomainDeviceLanguage, CoreDeviceLanguage>,
            ixmeLinMapper: Mapper<String, CoreIxmeLin>
    ): SystemApi {
        return SystemApiImpl(dataProvider, coreDeviceLanguageMapper, ixmeLinMapper)
    }

    /**
     * SystemApiModule returns this variant when the sound-icon feature is missing or matches none
     * of the known kinds.
     */
    @ApiScope
    @Provides
    @UNAVAILABLE
    fun provideUnavailableSoundIconApi(): SoundIconApi {
        return SoundIconApiUnavailable()
    }

    @ApiScope
    @Provides
    @UNAVAILABLE
    fun provideUnavailableSystemApi(): SystemApi {
        return SystemApiUnavailable()
    }
}
