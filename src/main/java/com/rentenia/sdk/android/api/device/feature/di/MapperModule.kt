/*
 * Binds each concrete mapper class to the generic Mapper interface, so classes in the device graph
 * can inject Mapper<A, B> instead of the class. Each binding pairs a type from domain.entity with
 * its counterpart from the api.model packages. Gender, State and DeviceInfo are bound in both
 * orders, the others in one. Both packages use the same simple names, so domain Gender and State,
 * and model DeviceID, CallState, DeviceInfo and the rest, are written with full package names.
 */
package com.rentenia.sdk.android.api.device.feature.di

import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.rentenia.sdk.android.api.device.feature.mapper.BatteryStatusMapper
import com.rentenia.sdk.android.api.device.feature.mapper.CallStateMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceIdMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceInfoMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceLocationMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceNameMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DomainDeviceInfoMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DomainGenderMapper
import com.rentenia.sdk.android.api.device.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.device.feature.mapper.EarbudsStatusMapper
import com.rentenia.sdk.android.api.device.feature.mapper.GenderMapper
import com.rentenia.sdk.android.api.device.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.device.feature.mapper.TwsModeMapper
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

/**
 * An abstract module with only Binds methods: Dagger creates no instance of it, and each concrete
 * mapper must itself be constructible in this graph.
 */
@Module
abstract class MapperModule {

    /**
     * Each binding is ApiScope, so one mapper instance is shared per component. A Binds method
     * must return a supertype of its parameter, so GenderMapper has to be a Mapper of these type
     * arguments.
     */
    @ApiScope
    @Binds
    abstract fun bindGenderMapper(mapper: GenderMapper): Mapper<com.rentenia.sdk.android.api.device.domain.entity.Gender, Gender>

    /**
     * The type arguments are swapped relative to the previous binding, so the two mappers are
     * distinct keys and do not clash.
     */
    @ApiScope
    @Binds
    abstract fun bindDomainGenderMapper(mapper: DomainGenderMapper): Mapper<Gender, com.rentenia.sdk.android.api.device.domain.entity.Gender>

    @ApiScope
    @Binds
    abstract fun bindStateMapper(mapper: StateMapper): Mapper<com.rentenia.sdk.android.api.device.domain.entity.State, State>

    /**
     * As with Gender, the unqualified State here is the api.model.common one and the domain State
     * is written in full.
     */
    @ApiScope
    @Binds
    abstract fun bindDomainStateMapper(mapper: DomainStateMapper): Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State>

    /**
     * Only the model side is qualified here, since DeviceID alone refers to the imported domain
     * entity.
     */
    @ApiScope
    @Binds
    abstract fun bindDeviceIdMapper(mapper: DeviceIdMapper): Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID>

    @ApiScope
    @Binds
    abstract fun bindCallStateMapper(mapper: CallStateMapper): Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState>

    @ApiScope
    @Binds
    abstract fun bindDeviceInfoMapper(mapper: DeviceInfoMapper): Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo>

    @ApiScope
    @Binds
    abstract fun bindDomainDeviceInfoMapper(mapper: DomainDeviceInfoMapper): Mapper<com.rentenia.sdk.android.api.model.device.DeviceInfo, DeviceInfo>

    @ApiScope
    @Binds
    abstract fun bindDeviceNameMapper(mapper: DeviceNameMapper): Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName>

    @ApiScope
    @Binds
    abstract fun bindDeviceLocationMapper(mapper: DeviceLocationMapper): Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation>

    @ApiScope
    @Binds
    abstract fun bindTwsModeMapper(mapper: TwsModeMapper): Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode>

    @ApiScope
    @Binds
    abstract fun bindBatteryStatusMapper(mapper: BatteryStatusMapper): Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus>

    @ApiScope
    @Binds
    abstract fun bindEarbudsStatusMapper(mapper: EarbudsStatusMapper): Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus>
}
