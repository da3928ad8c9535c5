/*
 * Registers four FeatureInternal variants, each under its own qualifier, so that FeatureApiModule
 * can pick one at runtime from the device configuration. The mock and unavailable variants are
 * bound directly to their classes. The AT and RPC variants are built by hand because they share
 * one class, FeatureRuntimeDataSource, and differ only in which qualified FeatureDataProvider they
 * receive. Because each variant is ApiScope, it is created at most once per component.
 */
package com.rentenia.sdk.android.api.feature.feature.di

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.feature.domain.repository.FeatureDataProvider
import com.rentenia.sdk.android.api.feature.feature.FeatureInternal
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeApiUnavailable
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeDataSource
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeMockDataSource
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class DataSourceModule {

    /**
     * FeatureApiModule reaches this binding through dagger.Lazy, so it is constructed only when
     * the mock branch there calls get().
     */
    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockFeatureRuntimeApi(dataSource: FeatureRuntimeMockDataSource): FeatureInternal

    @Binds
    @UNAVAILABLE
    @ApiScope
    abstract fun bindUnavailableFeatureRuntimeApi(dataSource: FeatureRuntimeApiUnavailable): FeatureInternal

    companion object {
        @ApiScope
        @Provides
        @AT
        fun provideAtFeatureRuntimeApi(@AT dataProvider: FeatureDataProvider,
                                                 deviceConfig: DeviceConfig,
                                                 deviceFeatureTypeMapper: Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>): FeatureInternal =
                FeatureRuntimeDataSource(dataProvider, deviceConfig, deviceFeatureTypeMapper)

        /**
         * The construction matches the AT provider and only the injected data provider differs, so
         * the two results are separate instances of the same class.
         */
        @ApiScope
        @Provides
        @RPC
        fun provideRpcFeatureRuntimeApi(@RPC dataProvider: FeatureDataProvider,
                                                  deviceConfig: DeviceConfig,
                                                  deviceFeatureTypeMapper: Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>): FeatureInternal =
                FeatureRuntimeDataSource(dataProvider, deviceConfig, deviceFeatureTypeMapper)
    }
}
