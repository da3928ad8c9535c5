/*
 * Binds the mappers that translate between feature types. The domain DeviceFeature,
 * DeviceFeatureType and State map into their public model counterparts, and the protobuf
 * BosFeatureRpc.FeatureType maps into the domain type. Each mapper is ApiScope, so one instance is
 * shared per component.
 */
package com.rentenia.sdk.android.api.feature.feature.di

import com.rentenia.sdk.android.api.feature.data.rpc.mapper.RpcDeviceFeatureTypeMapper
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.api.feature.feature.mapper.FeatureMapper
import com.rentenia.sdk.android.api.feature.feature.mapper.FeatureTypeMapper
import com.rentenia.sdk.android.api.feature.feature.mapper.StateMapper
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

    /**
     * Domain and public model classes share simple names, which is why the target types are fully
     * qualified. Dagger matches bindings on the full generic type.
     */
    @ApiScope
    @Binds
    abstract fun bindFeatureMapper(mapper: FeatureMapper): Mapper<DeviceFeature, com.rentenia.sdk.android.api.model.feature.DeviceFeature>

    /**
     * This mapper is injected into both FeatureRuntimeDataSource providers in DataSourceModule.
     */
    @ApiScope
    @Binds
    abstract fun bindDeviceFeatureTypeMapper(mapper: FeatureTypeMapper): Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>

    @ApiScope
    @Binds
    abstract fun bindRpcFeatureTypeMapper(mapper: RpcDeviceFeatureTypeMapper): Mapper<BosFeatureRpc.FeatureType, DeviceFeatureType>

    @ApiScope
    @Binds
    abstract fun bindStateMapper(mapper: StateMapper): Mapper<State, com.rentenia.sdk.android.api.model.common.State>
}
