/*
 * Tells Dagger which concrete mapper class to inject for each of three Mapper types, all producing
 * the domain Gender: from the protobuf Gender, from a raw ByteArray, and from an AudioChannel.
 * Being @Binds, no mapper code runs here, and ApiScope keeps one instance per scoped component.
 */
package com.rentenia.sdk.android.api.device.data.di

import com.lorvevel.sdk.api.utils.AudioChannel
import com.rentenia.sdk.android.api.device.data.mapper.DomainRpcGenderMapper
import com.rentenia.sdk.android.api.device.data.mapper.GenderMapper
import com.rentenia.sdk.android.api.device.data.mapper.SideMapper
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataMapperModule {

    @ApiScope
    @Binds
    abstract fun bindDomainRpcGenderMapper(mapper: DomainRpcGenderMapper): Mapper<BosGenderRpcTypes.Gender, Gender>

    @ApiScope
    @Binds
    abstract fun bindGenderMapper(genderMapper: GenderMapper): Mapper<ByteArray, Gender>

    /**
     * Dagger keys a binding on its full generic type, so a second Mapper<AudioChannel, Gender>
     * binding in the same graph would fail as a duplicate binding.
     */
    @ApiScope
    @Binds
    abstract fun bindSideMapper(sideMapper: SideMapper): Mapper<AudioChannel, Gender>
}
