/*
 * Binds five mapper implementations to the generic Mapper types that
 * RpcDiagnosticsRequestProvider's constructor asks for. Each is scoped to ApiScope, so one
 * instance serves the whole component. Gender is bound in both directions: domain to protobuf for
 * building requests, and protobuf to domain for reading responses. The other three convert only
 * from protobuf to domain entities.
 */
package com.rentenia.sdk.android.api.diagnostics.data.di

import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainDiagnosticModelMapper
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainGenderMapper
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainPoolTypeMapper
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.RpcGenderMapper
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType
import com.rentenia.sdk.android.api.diagnostics.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

    /**
     * The return type is the key the provider's constructor requests; the two gender bindings
     * differ only in the order of their type arguments.
     */
    @ApiScope
    @Binds
    abstract fun bindRpcGenderMapper(mapper: RpcGenderMapper): Mapper<Gender, BosGenderRpcTypes.Gender>

    @ApiScope
    @Binds
    abstract fun bindDomainGenderMapper(mapper: DomainGenderMapper): Mapper<BosGenderRpcTypes.Gender, Gender>

    @ApiScope
    @Binds
    abstract fun bindDomainStateMapper(mapper: DomainStateMapper): Mapper<BosTestDiagnostics.TaskInfoResponse.State, State>

    @ApiScope
    @Binds
    abstract fun bindDomainDiagnosticModelMapper(mapper: DomainDiagnosticModelMapper): Mapper<BosTestDiagnostics.Models.Model, DiagnosticModel>

    @ApiScope
    @Binds
    abstract fun bindDomainPoolTypeMapper(mapper: DomainPoolTypeMapper): Mapper<BosTestDiagnostics.PoolReportType, PoolType>
}
