/*
 * Binds the concrete mapper classes to the generic Mapper interface types that the API and
 * data-provider bindings request. Each binding is ApiScope, so one instance of each mapper is
 * shared across the component.
 */
package com.rentenia.sdk.android.api.system.di

import com.rentenia.sdk.android.api.model.system.SoundIconMode as SdkSoundIconMode
import com.rentenia.sdk.android.api.model.system.IxmeLin as CoreIxmeLin
import com.rentenia.sdk.android.api.model.system.DeviceLanguage as CoreDeviceLanguage
import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage as DomainDeviceLanguage
import com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode as DomainSoundIconMode
import com.rentenia.sdk.android.api.system.mapper.DomainDeviceLanguageMapper
import com.rentenia.sdk.android.api.system.mapper.SoundIconModeMapper
import com.rentenia.sdk.android.api.system.mapper.IxmeLinMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {
    @ApiScope
    @Binds
    abstract fun bindDomainDeviceLanguageMapper(mapper: DomainDeviceLanguageMapper): Mapper<DomainDeviceLanguage, CoreDeviceLanguage>

    @ApiScope
    @Binds
    abstract fun bindSoundIconModeMapper(mapper: SoundIconModeMapper): Mapper<SdkSoundIconMode, DomainSoundIconMode>

    /**
     * The binding is keyed by Mapper<String, CoreIxmeLin>, so this component can hold only one
     * String-to-IxmeLin mapper.
     */
    @ApiScope
    @Binds
    abstract fun bindIxmeLinMapper(mapper: IxmeLinMapper): Mapper<String, CoreIxmeLin>
}
