/*
 * Builds RpcDiagnosticsRequestProvider objects from five mapper suppliers that convert between
 * domain and protobuf types: gender in both directions, task state, diagnostic model and pool
 * report type. create only stores the suppliers. get resolves all five and calls newInstance,
 * which passes the mappers to the constructor in the same order. Each get therefore yields a new
 * provider holding whatever mappers the suppliers return at that moment.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModel;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.State;
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes;
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RpcDiagnosticsRequestProvider_Factory implements Supplier<RpcDiagnosticsRequestProvider> {
  /**
   * This is the one supplier that maps from domain to protobuf (domain Gender to RPC Gender); the
   * other four map protobuf values into domain types.
   */
  private final Supplier<Mapper<Gender, BosGenderRpcTypes.Gender>> rpcGenderMapperProvider;

  private final Supplier<Mapper<BosGenderRpcTypes.Gender, Gender>> domainGenderMapperProvider;

  private final Supplier<Mapper<BosTestDiagnostics.TaskInfoResponse.State, State>> domainStateMapperProvider;

  private final Supplier<Mapper<BosTestDiagnostics.Models.Model, DiagnosticModel>> domainDiagnosticModelMapperProvider;

  private final Supplier<Mapper<BosTestDiagnostics.PoolReportType, PoolType>> domainPoolTypeMapperProvider;

  private RpcDiagnosticsRequestProvider_Factory(
      Supplier<Mapper<Gender, BosGenderRpcTypes.Gender>> rpcGenderMapperProvider,
      Supplier<Mapper<BosGenderRpcTypes.Gender, Gender>> domainGenderMapperProvider,
      Supplier<Mapper<BosTestDiagnostics.TaskInfoResponse.State, State>> domainStateMapperProvider,
      Supplier<Mapper<BosTestDiagnostics.Models.Model, DiagnosticModel>> domainDiagnosticModelMapperProvider,
      Supplier<Mapper<BosTestDiagnostics.PoolReportType, PoolType>> domainPoolTypeMapperProvider) {
    this.rpcGenderMapperProvider = rpcGenderMapperProvider;
    this.domainGenderMapperProvider = domainGenderMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.domainDiagnosticModelMapperProvider = domainDiagnosticModelMapperProvider;
    this.domainPoolTypeMapperProvider = domainPoolTypeMapperProvider;
  }

  @Override
  public RpcDiagnosticsRequestProvider get() {
    // The suppliers are read left to right on every call, and nothing is cached between calls, so
    // an exception from any one of them propagates and no provider is built.
    return newInstance(rpcGenderMapperProvider.get(), domainGenderMapperProvider.get(), domainStateMapperProvider.get(), domainDiagnosticModelMapperProvider.get(), domainPoolTypeMapperProvider.get());
  }

  /**
   * The suppliers are stored unresolved, so the factory can be wired before the mappers they
   * produce are needed.
   */
  public static RpcDiagnosticsRequestProvider_Factory create(
      Supplier<Mapper<Gender, BosGenderRpcTypes.Gender>> rpcGenderMapperProvider,
      Supplier<Mapper<BosGenderRpcTypes.Gender, Gender>> domainGenderMapperProvider,
      Supplier<Mapper<BosTestDiagnostics.TaskInfoResponse.State, State>> domainStateMapperProvider,
      Supplier<Mapper<BosTestDiagnostics.Models.Model, DiagnosticModel>> domainDiagnosticModelMapperProvider,
      Supplier<Mapper<BosTestDiagnostics.PoolReportType, PoolType>> domainPoolTypeMapperProvider) {
    return new RpcDiagnosticsRequestProvider_Factory(rpcGenderMapperProvider, domainGenderMapperProvider, domainStateMapperProvider, domainDiagnosticModelMapperProvider, domainPoolTypeMapperProvider);
  }

  /**
   * Argument order must match the constructor; the two gender mappers have opposite generic types,
   * so swapping them fails to compile rather than silently reversing the mapping.
   */
  public static RpcDiagnosticsRequestProvider newInstance(
      Mapper<Gender, BosGenderRpcTypes.Gender> rpcGenderMapper,
      Mapper<BosGenderRpcTypes.Gender, Gender> domainGenderMapper,
      Mapper<BosTestDiagnostics.TaskInfoResponse.State, State> domainStateMapper,
      Mapper<BosTestDiagnostics.Models.Model, DiagnosticModel> domainDiagnosticModelMapper,
      Mapper<BosTestDiagnostics.PoolReportType, PoolType> domainPoolTypeMapper) {
    return new RpcDiagnosticsRequestProvider(rpcGenderMapper, domainGenderMapper, domainStateMapper, domainDiagnosticModelMapper, domainPoolTypeMapper);
  }
}
