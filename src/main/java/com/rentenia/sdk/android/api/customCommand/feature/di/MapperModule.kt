/*
 * Binds ResponseMapper as the Mapper from CommandResponse to CommandResult, the mapper
 * CustomCommandApiDataSource applies to each raw reply.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di

import com.rentenia.sdk.android.api.customCommand.domain.entity.CommandResponse
import com.rentenia.sdk.android.api.customCommand.feature.mapper.ResponseMapper
import com.rentenia.sdk.android.api.model.CommandResult
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
abstract class MapperModule {

    @Binds
    @ApiScope
    abstract fun provideResponseMapper(mapper: ResponseMapper): Mapper<CommandResponse, CommandResult>

}
