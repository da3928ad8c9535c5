/*
 * Supplies DiagnosticsRpcDataSource instances from eleven dependencies, pulled from suppliers that
 * are stored at construction. These are five use cases typed on protobuf-lite GeneratedMessageLite
 * messages, one gender mapper, and five mappers that pair diagnostics domain entities with
 * api.model.diagnostics types. Wiring code calls create() once with all suppliers. Each later
 * get() asks every supplier for a value and forwards the values through newInstance() to the data
 * source constructor. The static newInstance() can also build a data source directly from ready
 * instances, without the suppliers.
 */
package com.rentenia.sdk.android.api.diagnostics.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.BootCount;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.DiagnosticModels;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.MemoryInfo;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfoReport;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfoReport;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetBootCountUseCase;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetMemoryInfoUseCase;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetModelsUseCase;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetTaskInfoUseCase;
import com.rentenia.sdk.android.api.model.feature.Gender;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiagnosticsRpcDataSource_Factory implements Supplier<DiagnosticsRpcDataSource> {
  /**
   * Each use-case supplier is read only inside get(), once per data source built. A supplier that
   * creates new objects therefore gives every data source its own use case.
   */
  private final Supplier<GetMemoryInfoUseCase<GeneratedMessageLite<?, ?>>> getMemoryInfoUseCaseProvider;

  private final Supplier<GetTaskInfoUseCase<GeneratedMessageLite<?, ?>>> getTaskInfoUseCaseProvider;

  private final Supplier<GetModelsUseCase<GeneratedMessageLite<?, ?>>> getModelsUseCaseProvider;

  private final Supplier<GetPoolInfoUseCase<GeneratedMessageLite<?, ?>>> getPoolInfoUseCaseProvider;

  private final Supplier<GetBootCountUseCase<GeneratedMessageLite<?, ?>>> getBootCountUseCaseProvider;

  /**
   * The Gender here is the api.model.feature type imported above, paired with the diagnostics
   * domain entity Gender. This is the opposite type-parameter order from the gender mapper wired
   * into CoreBootCountMapper.
   */
  private final Supplier<Mapper<Gender, com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender>> domainGenderMapperProvider;

  /**
   * The five core mapper suppliers each pair a domain entity from the diagnostics entity package
   * with its counterpart in api.model.diagnostics. The fully qualified names are needed because
   * both packages use the same simple class names.
   */
  private final Supplier<Mapper<MemoryInfo, com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo>> coreMemoryInfoMapperProvider;

  private final Supplier<Mapper<TaskInfoReport, com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport>> coreTaskInfoReportMapperProvider;

  private final Supplier<Mapper<DiagnosticModels, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels>> coreDiagnosticModelsMapperProvider;

  private final Supplier<Mapper<PoolInfoReport, com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport>> corePoolInfoReportMapperProvider;

  private final Supplier<Mapper<BootCount, com.rentenia.sdk.android.api.model.diagnostics.BootCount>> coreBootCountMapperProvider;

  /**
   * Private, so create() is the only way to obtain a factory. It only stores the suppliers and
   * calls none of them, so building the factory creates no dependencies.
   */
  private DiagnosticsRpcDataSource_Factory(Supplier<GetMemoryInfoUseCase<GeneratedMessageLite<?, ?>>> getMemoryInfoUseCaseProvider,
      Supplier<GetTaskInfoUseCase<GeneratedMessageLite<?, ?>>> getTaskInfoUseCaseProvider,
      Supplier<GetModelsUseCase<GeneratedMessageLite<?, ?>>> getModelsUseCaseProvider,
      Supplier<GetPoolInfoUseCase<GeneratedMessageLite<?, ?>>> getPoolInfoUseCaseProvider,
      Supplier<GetBootCountUseCase<GeneratedMessageLite<?, ?>>> getBootCountUseCaseProvider,
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender>> domainGenderMapperProvider,
      Supplier<Mapper<MemoryInfo, com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo>> coreMemoryInfoMapperProvider,
      Supplier<Mapper<TaskInfoReport, com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport>> coreTaskInfoReportMapperProvider,
      Supplier<Mapper<DiagnosticModels, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels>> coreDiagnosticModelsMapperProvider,
      Supplier<Mapper<PoolInfoReport, com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport>> corePoolInfoReportMapperProvider,
      Supplier<Mapper<BootCount, com.rentenia.sdk.android.api.model.diagnostics.BootCount>> coreBootCountMapperProvider) {
    this.getMemoryInfoUseCaseProvider = getMemoryInfoUseCaseProvider;
    this.getTaskInfoUseCaseProvider = getTaskInfoUseCaseProvider;
    this.getModelsUseCaseProvider = getModelsUseCaseProvider;
    this.getPoolInfoUseCaseProvider = getPoolInfoUseCaseProvider;
    this.getBootCountUseCaseProvider = getBootCountUseCaseProvider;
    this.domainGenderMapperProvider = domainGenderMapperProvider;
    this.coreMemoryInfoMapperProvider = coreMemoryInfoMapperProvider;
    this.coreTaskInfoReportMapperProvider = coreTaskInfoReportMapperProvider;
    this.coreDiagnosticModelsMapperProvider = coreDiagnosticModelsMapperProvider;
    this.corePoolInfoReportMapperProvider = corePoolInfoReportMapperProvider;
    this.coreBootCountMapperProvider = coreBootCountMapperProvider;
  }

  /**
   * Calls the eleven suppliers left to right in constructor order: the memory info, task info,
   * models, pool info and boot count use cases, then the gender mapper, then the five core
   * mappers. A supplier that throws stops the build before the data source exists.
   */
  @Override
  public DiagnosticsRpcDataSource get() {
    return newInstance(getMemoryInfoUseCaseProvider.get(), getTaskInfoUseCaseProvider.get(), getModelsUseCaseProvider.get(), getPoolInfoUseCaseProvider.get(), getBootCountUseCaseProvider.get(), domainGenderMapperProvider.get(), coreMemoryInfoMapperProvider.get(), coreTaskInfoReportMapperProvider.get(), coreDiagnosticModelsMapperProvider.get(), corePoolInfoReportMapperProvider.get(), coreBootCountMapperProvider.get());
  }

  /**
   * Wraps the suppliers in a new factory on every call, unlike the parameterless factories in this
   * package, which share one holder instance. The argument order must match the private
   * constructor's.
   */
  public static DiagnosticsRpcDataSource_Factory create(
      Supplier<GetMemoryInfoUseCase<GeneratedMessageLite<?, ?>>> getMemoryInfoUseCaseProvider,
      Supplier<GetTaskInfoUseCase<GeneratedMessageLite<?, ?>>> getTaskInfoUseCaseProvider,
      Supplier<GetModelsUseCase<GeneratedMessageLite<?, ?>>> getModelsUseCaseProvider,
      Supplier<GetPoolInfoUseCase<GeneratedMessageLite<?, ?>>> getPoolInfoUseCaseProvider,
      Supplier<GetBootCountUseCase<GeneratedMessageLite<?, ?>>> getBootCountUseCaseProvider,
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender>> domainGenderMapperProvider,
      Supplier<Mapper<MemoryInfo, com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo>> coreMemoryInfoMapperProvider,
      Supplier<Mapper<TaskInfoReport, com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport>> coreTaskInfoReportMapperProvider,
      Supplier<Mapper<DiagnosticModels, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels>> coreDiagnosticModelsMapperProvider,
      Supplier<Mapper<PoolInfoReport, com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport>> corePoolInfoReportMapperProvider,
      Supplier<Mapper<BootCount, com.rentenia.sdk.android.api.model.diagnostics.BootCount>> coreBootCountMapperProvider) {
    return new DiagnosticsRpcDataSource_Factory(getMemoryInfoUseCaseProvider, getTaskInfoUseCaseProvider, getModelsUseCaseProvider, getPoolInfoUseCaseProvider, getBootCountUseCaseProvider, domainGenderMapperProvider, coreMemoryInfoMapperProvider, coreTaskInfoReportMapperProvider, coreDiagnosticModelsMapperProvider, corePoolInfoReportMapperProvider, coreBootCountMapperProvider);
  }

  /**
   * Passes the instances by position to the DiagnosticsRpcDataSource constructor: use cases first,
   * then domainGenderMapper, then the core mappers. Reordering parameters here or in that
   * constructor must therefore be done in both places.
   */
  public static DiagnosticsRpcDataSource newInstance(
      GetMemoryInfoUseCase<GeneratedMessageLite<?, ?>> getMemoryInfoUseCase,
      GetTaskInfoUseCase<GeneratedMessageLite<?, ?>> getTaskInfoUseCase,
      GetModelsUseCase<GeneratedMessageLite<?, ?>> getModelsUseCase,
      GetPoolInfoUseCase<GeneratedMessageLite<?, ?>> getPoolInfoUseCase,
      GetBootCountUseCase<GeneratedMessageLite<?, ?>> getBootCountUseCase,
      Mapper<Gender, com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender> domainGenderMapper,
      Mapper<MemoryInfo, com.rentenia.sdk.android.api.model.diagnostics.MemoryInfo> coreMemoryInfoMapper,
      Mapper<TaskInfoReport, com.rentenia.sdk.android.api.model.diagnostics.TaskInfoReport> coreTaskInfoReportMapper,
      Mapper<DiagnosticModels, com.rentenia.sdk.android.api.model.diagnostics.DiagnosticModels> coreDiagnosticModelsMapper,
      Mapper<PoolInfoReport, com.rentenia.sdk.android.api.model.diagnostics.PoolInfoReport> corePoolInfoReportMapper,
      Mapper<BootCount, com.rentenia.sdk.android.api.model.diagnostics.BootCount> coreBootCountMapper) {
    return new DiagnosticsRpcDataSource(getMemoryInfoUseCase, getTaskInfoUseCase, getModelsUseCase, getPoolInfoUseCase, getBootCountUseCase, domainGenderMapper, coreMemoryInfoMapper, coreTaskInfoReportMapper, coreDiagnosticModelsMapper, corePoolInfoReportMapper, coreBootCountMapper);
  }
}
