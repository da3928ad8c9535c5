/*
 * Tells Dagger which concrete mapper class satisfies each Mapper request in the diagnostics graph:
 * twelve domain-to-core conversions plus one core-to-domain gender conversion. Every binding is
 * @ApiScope, so each mapper is created once per DiagnosticsComponent and shared by all its
 * consumers. Dagger keys on the full generic type, so a consumer must ask for exactly the
 * Mapper<From, To> declared here. The core types are imported with a Core prefix because they
 * share simple names with the domain entities.
 */
package com.rentenia.sdk.android.api.diagnostics.di

import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType
import com.rentenia.sdk.android.api.diagnostics.domain.entity.State
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfo
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskMemory
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreBootCountMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreDiagnosticModelMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreDiagnosticModelsMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreGenderMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreMemoryInfoMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CorePoolInfoMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CorePoolInfoReportMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CorePoolTypeMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreStateMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreTaskInfoMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreTaskInfoReportMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreTaskMemoryMapper
import com.rentenia.sdk.android.api.diagnostics.mapper.DomainGenderMapper
import com.rentenia.sdk.android.api.model.diagnostics.BootCount as CoreBootCount
import com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModel as CoreDiagnosticModel
import com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels as CoreDiagnosticModels
import com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo as CoreMemoryInfo
import com.rentenia.sdk.android.api.model.diagnostics.PoolInfo as CorePoolInfo
import com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport as CorePoolInfoReport
import com.rentenia.sdk.android.api.model.diagnostics.PoolType as CorePoolType
import com.rentenia.sdk.android.api.model.diagnostics.State as CoreState
import com.rentenia.sdk.android.api.model.diagnostics.TaskInfo as CoreTaskInfo
import com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport as CoreTaskInfoReport
import com.rentenia.sdk.android.api.model.diagnostics.TaskMemory as CoreTaskMemory
import com.rentenia.sdk.android.api.model.feature.Gender as CoreGender
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

    //Domain - > Core mappers
    @Binds
    @ApiScope
    abstract fun bindCorePoolTypeMapper(mapper: CorePoolTypeMapper)
            : Mapper<PoolType, CorePoolType>

    /**
     * Domain State maps to the core diagnostics State here, not to the protobuf task state that
     * DomainStateMapper handles.
     */
    @Binds
    @ApiScope
    abstract fun bindCoreStateMapper(mapper: CoreStateMapper)
            : Mapper<State, CoreState>

    /**
     * The core gender type comes from the feature model package rather than the diagnostics one.
     */
    @Binds
    @ApiScope
    abstract fun bindCoreGenderMapper(mapper: CoreGenderMapper)
            : Mapper<Gender, CoreGender>

    /**
     * This binds the single DiagnosticModel conversion; DiagnosticModels has its own binding two
     * entries below.
     */
    @Binds
    @ApiScope
    abstract fun bindCoreDiagnosticModelMapper(mapper: CoreDiagnosticModelMapper)
            : Mapper<DiagnosticModel, CoreDiagnosticModel>

    /**
     * Swapping an implementation here only needs a class of the same Mapper type, and consumers
     * need no change.
     */
    @Binds
    @ApiScope
    abstract fun bindCoreBootCountMapper(mapper: CoreBootCountMapper)
            : Mapper<BootCount, CoreBootCount>

    @Binds
    @ApiScope
    abstract fun bindCoreDiagnosticModelsMapper(mapper: CoreDiagnosticModelsMapper)
            : Mapper<DiagnosticModels, CoreDiagnosticModels>

    @Binds
    @ApiScope
    abstract fun bindCorePoolInfoMapper(mapper: CorePoolInfoMapper)
            : Mapper<PoolInfo, CorePoolInfo>

    /**
     * PoolInfoReport and PoolInfo have separate keys, so each can be injected or replaced
     * independently.
     */
    @Binds
    @ApiScope
    abstract fun bindCorePoolInfoReportMapper(mapper: CorePoolInfoReportMapper)
            : Mapper<PoolInfoReport, CorePoolInfoReport>

    @Binds
    @ApiScope
    abstract fun bindCoreTaskInfoMapper(mapper: CoreTaskInfoMapper)
            : Mapper<TaskInfo, CoreTaskInfo>

    @Binds
    @ApiScope
    abstract fun bindCoreMemoryInfoMapper(mapper: CoreMemoryInfoMapper)
            : Mapper<MemoryInfo, CoreMemoryInfo>

    /**
     * TaskInfoReport, TaskInfo and TaskMemory likewise each get a distinct key.
     */
    @Binds
    @ApiScope
    abstract fun bindCoreTaskInfoReportMapper(mapper: CoreTaskInfoReportMapper)
            : Mapper<TaskInfoReport, CoreTaskInfoReport>

    /**
     * This is the last domain-to-core binding. The reverse gender binding that follows uses the
     * DomainGenderMapper imported from the diagnostics.mapper package, not the protobuf-based
     * class of the same name in data.rpc.mapper.
     */
    @Binds
    @ApiScope
    abstract fun bindCoreTaskMemoryMapper(mapper: CoreTaskMemoryMapper)
            : Mapper<TaskMemory,CoreTaskMemory>

    //Core - > Domain
    @Binds
    @ApiScope
    abstract fun bindDomainGenderMapper(mapper: DomainGenderMapper)
            : Mapper<CoreGender, Gender>
}
