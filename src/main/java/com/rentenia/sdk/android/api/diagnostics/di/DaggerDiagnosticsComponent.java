/*
 * Assembles the diagnostics API object graph from three inputs given by the caller: an optional
 * feature config, a scheduler provider and a transport component. The builder checks the required
 * inputs and creates the component, whose constructor wires over thirty suppliers in dependency
 * order. A data component feeds an RPC request provider, which together with an RPC transport
 * feeds five use cases, while chains of mapper suppliers are built on one another. These meet in
 * an RPC data source, which, with an unavailable fallback and the feature value, feeds the API
 * supplier; that API is combined with the scheduler into the object getDiagnosticsApi returns.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsApiUnavailable_Factory;
import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsRpcDataSource_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreBootCountMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreDiagnosticModelMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreDiagnosticModelsMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreGenderMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreMemoryInfoMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CorePoolInfoMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CorePoolInfoReportMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CorePoolTypeMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreStateMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreTaskInfoMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreTaskInfoReportMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.CoreTaskMemoryMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.mapper.DomainGenderMapper_Factory;
import com.rentenia.sdk.android.api.external.DiagnosticsApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class DaggerDiagnosticsComponent {
  private DaggerDiagnosticsComponent() {
  }

  /**
   * Each call returns a new, empty builder, so nothing is shared between builders.
   */
  public static DiagnosticsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three external inputs: the feature may be left null, but the scheduler and the
   * transport component must be set before build, or build throws.
   */
  public static final class Builder implements DiagnosticsComponent.Builder {
    private Feature diagnosticsFeature;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder diagnosticsFeature(@Nullable Feature diagnosticsFeature) {
      this.diagnosticsFeature = diagnosticsFeature;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // requireNonNull throws NullPointerException at once on a null argument, so an explicit null
      // never gets as far as build.
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      // Same rule as for the scheduler: an explicit null is rejected here with
      // NullPointerException.
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public DiagnosticsComponent build() {
      // These checks catch a setter that was never called; the feature has no check because null
      // is a valid value for it.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // Every build creates fresh module instances and a new component, so two built components
      // share no suppliers.
      return new DiagnosticsComponentImpl(new DiagnosticsApiModule(), new TransportModule(), new DataProviderModule(), new UseCaseModule(), diagnosticsFeature, scheduler, transportComponent);
    }
  }

  /**
   * Holds one supplier field per binding; because the fields are raw Supplier, getDiagnosticsApi
   * has to cast the value it reads.
   */
  public static final class DiagnosticsComponentImpl implements DiagnosticsComponent {
    private final DiagnosticsComponentImpl diagnosticsComponentImpl = this;

    /**
     * The fields are assigned only in initialize and initialize2 and are null until those run.
     */
    Supplier provideUiDataComponentProvider;

    Supplier transportComponentProvider;

    Supplier diagnosticsFeatureProvider;

    Supplier provideGetMemoryInfoUseCaseProvider;

    Supplier provideGetTaskInfoUseCaseProvider;

    Supplier provideGetModelsUseCaseProvider;

    Supplier provideGetPoolInfoUseCaseProvider;

    Supplier provideGetBootCountUseCaseProvider;

    Supplier bindDomainGenderMapperProvider;

    Supplier bindCoreTaskMemoryMapperProvider;

    Supplier coreMemoryInfoMapperProvider;

    Supplier bindCoreMemoryInfoMapperProvider;

    Supplier bindCoreStateMapperProvider;

    Supplier coreTaskInfoMapperProvider;

    Supplier bindCoreTaskInfoMapperProvider;

    Supplier coreTaskInfoReportMapperProvider;

    Supplier bindCoreTaskInfoReportMapperProvider;

    Supplier bindCoreDiagnosticModelMapperProvider;

    Supplier coreDiagnosticModelsMapperProvider;

    Supplier bindCoreDiagnosticModelsMapperProvider;

    Supplier bindCorePoolTypeMapperProvider;

    Supplier bindCorePoolInfoMapperProvider;

    Supplier corePoolInfoReportMapperProvider;

    Supplier bindCorePoolInfoReportMapperProvider;

    Supplier bindCoreGenderMapperProvider;

    Supplier coreBootCountMapperProvider;

    Supplier bindCoreBootCountMapperProvider;

    Supplier bindRpcDiagnosticsApiProvider;

    Supplier diagnosticsRpcDataSourceProvider;

    Supplier provideRpcDiagnosticsRequestProvider;

    Supplier provideRpcTransportProvider;

    Supplier bindUnavailableDiagnosticsApiProvider;

    Supplier provideDiagnosticsApiProvider;

    Supplier schedulerProvider;

    Supplier provideDiagnosticsTransportRepositoryProvider;

    public DiagnosticsComponentImpl(DiagnosticsApiModule diagnosticsApiModuleParam,
        TransportModule transportModuleParam, DataProviderModule dataProviderModuleParam,
        UseCaseModule useCaseModuleParam, Feature diagnosticsFeatureParam,
        SchedulerProvider schedulerParam, TransportComponent transportComponentParam) {

      // initialize must run before initialize2, because the second reads suppliers the first
      // assigns, such as the five use cases and several mappers; passing a field before it is
      // assigned would hand a null supplier to a factory.
      initialize(diagnosticsApiModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, diagnosticsFeatureParam, schedulerParam, transportComponentParam);
      initialize2(diagnosticsApiModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, diagnosticsFeatureParam, schedulerParam, transportComponentParam);
    }

    private void initialize(final DiagnosticsApiModule diagnosticsApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final UseCaseModule useCaseModuleParam, final Feature diagnosticsFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      // Assigned first because the request-provider factory a few lines below reads this field.
      this.provideUiDataComponentProvider = DoubleCheck.provider(DataProviderModule_ProvideUiDataComponentFactory.create(dataProviderModuleParam));
      // InstanceFactory turns the builder inputs into suppliers so that factories can take them in
      // the same form as every other binding; createNullable on the next line matches the nullable
      // feature setter.
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      this.diagnosticsFeatureProvider = InstanceFactory.createNullable(diagnosticsFeatureParam);
      this.bindUnavailableDiagnosticsApiProvider = DoubleCheck.provider(DiagnosticsApiUnavailable_Factory.create());
      // The RPC transport depends on the transport component and feature suppliers, so those two
      // assignments must come before it.
      this.provideRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, transportComponentProvider, diagnosticsFeatureProvider));
      this.provideRpcDiagnosticsRequestProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcDiagnosticsRequestProviderFactory.create(dataProviderModuleParam, provideUiDataComponentProvider));
      // All five use-case factories get the same transport and request-provider suppliers, so
      // changing either binding affects every use case.
      this.provideGetMemoryInfoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetMemoryInfoUseCaseFactory.create(useCaseModuleParam, provideRpcTransportProvider, provideRpcDiagnosticsRequestProvider));
      this.provideGetTaskInfoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetTaskInfoUseCaseFactory.create(useCaseModuleParam, provideRpcTransportProvider, provideRpcDiagnosticsRequestProvider));
      this.provideGetModelsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetModelsUseCaseFactory.create(useCaseModuleParam, provideRpcTransportProvider, provideRpcDiagnosticsRequestProvider));
      this.provideGetPoolInfoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetPoolInfoUseCaseFactory.create(useCaseModuleParam, provideRpcTransportProvider, provideRpcDiagnosticsRequestProvider));
      this.provideGetBootCountUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetBootCountUseCaseFactory.create(useCaseModuleParam, provideRpcTransportProvider, provideRpcDiagnosticsRequestProvider));
      // Only DomainGenderMapper among the domain mappers is wired into this component; it reaches
      // the data source in initialize2.
      this.bindDomainGenderMapperProvider = DoubleCheck.provider(DomainGenderMapper_Factory.create());
      this.bindCoreTaskMemoryMapperProvider = DoubleCheck.provider(CoreTaskMemoryMapper_Factory.create());
      // Composite mappers follow two steps: an unwrapped factory built from its inner mapper
      // supplier, then a DoubleCheck wrapper stored in the matching bind field. Only the bind
      // fields are passed on.
      this.coreMemoryInfoMapperProvider = CoreMemoryInfoMapper_Factory.create(this.bindCoreTaskMemoryMapperProvider);
      this.bindCoreMemoryInfoMapperProvider = DoubleCheck.provider(this.coreMemoryInfoMapperProvider);
      this.bindCoreStateMapperProvider = DoubleCheck.provider(CoreStateMapper_Factory.create());
      // The state mapper feeds the task info mapper, which feeds the task info report mapper, so
      // these assignments must stay in this order.
      this.coreTaskInfoMapperProvider = CoreTaskInfoMapper_Factory.create(this.bindCoreStateMapperProvider);
      this.bindCoreTaskInfoMapperProvider = DoubleCheck.provider(this.coreTaskInfoMapperProvider);
      this.coreTaskInfoReportMapperProvider = CoreTaskInfoReportMapper_Factory.create(this.bindCoreTaskInfoMapperProvider);
      this.bindCoreTaskInfoReportMapperProvider = DoubleCheck.provider(this.coreTaskInfoReportMapperProvider);
      this.bindCoreDiagnosticModelMapperProvider = DoubleCheck.provider(CoreDiagnosticModelMapper_Factory.create());
      this.coreDiagnosticModelsMapperProvider = CoreDiagnosticModelsMapper_Factory.create(this.bindCoreDiagnosticModelMapperProvider);
      this.bindCoreDiagnosticModelsMapperProvider = DoubleCheck.provider(this.coreDiagnosticModelsMapperProvider);
      this.bindCorePoolTypeMapperProvider = DoubleCheck.provider(CorePoolTypeMapper_Factory.create());
      this.bindCorePoolInfoMapperProvider = DoubleCheck.provider(CorePoolInfoMapper_Factory.create());
    }

    private void initialize2(final DiagnosticsApiModule diagnosticsApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final UseCaseModule useCaseModuleParam, final Feature diagnosticsFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      // Combines the pool type and pool info mapper suppliers assigned at the end of initialize.
      this.corePoolInfoReportMapperProvider = CorePoolInfoReportMapper_Factory.create(this.bindCorePoolTypeMapperProvider, this.bindCorePoolInfoMapperProvider);
      this.bindCorePoolInfoReportMapperProvider = DoubleCheck.provider(this.corePoolInfoReportMapperProvider);
      this.bindCoreGenderMapperProvider = DoubleCheck.provider(CoreGenderMapper_Factory.create());
      // The boot count mapper is built on the core gender mapper from the line above.
      this.coreBootCountMapperProvider = CoreBootCountMapper_Factory.create(bindCoreGenderMapperProvider);
      this.bindCoreBootCountMapperProvider = DoubleCheck.provider(coreBootCountMapperProvider);
      // Gathers the five use cases and six mapper suppliers, all assigned earlier; the factory is
      // stored unwrapped and wrapped with DoubleCheck on the next line.
      this.diagnosticsRpcDataSourceProvider = DiagnosticsRpcDataSource_Factory.create(provideGetMemoryInfoUseCaseProvider, provideGetTaskInfoUseCaseProvider, provideGetModelsUseCaseProvider, provideGetPoolInfoUseCaseProvider, provideGetBootCountUseCaseProvider, bindDomainGenderMapperProvider, bindCoreMemoryInfoMapperProvider, bindCoreTaskInfoReportMapperProvider, bindCoreDiagnosticModelsMapperProvider, bindCorePoolInfoReportMapperProvider, bindCoreBootCountMapperProvider);
      this.bindRpcDiagnosticsApiProvider = DoubleCheck.provider(diagnosticsRpcDataSourceProvider);
      // The API factory receives the feature supplier together with both the unavailable API
      // supplier and the RPC-backed API supplier, plus its module.
      this.provideDiagnosticsApiProvider = DoubleCheck.provider(DiagnosticsApiModule_ProvideDiagnosticsApiFactory.create(diagnosticsApiModuleParam, diagnosticsFeatureProvider, bindUnavailableDiagnosticsApiProvider, bindRpcDiagnosticsApiProvider));
      // Created here because the repository on the next line is the only user of the scheduler
      // supplier.
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // This is the last link: the repository factory takes the API supplier and the scheduler,
      // and getDiagnosticsApi reads its result.
      this.provideDiagnosticsTransportRepositoryProvider = DoubleCheck.provider(DiagnosticsApiModule_ProvideDiagnosticsTransportRepositoryFactory.create(diagnosticsApiModuleParam, provideDiagnosticsApiProvider, schedulerProvider));
    }

    @Override
    public DiagnosticsApi getDiagnosticsApi() {
      // The cast is needed because the field is a raw Supplier; a binding of another type would
      // fail only at this point, with ClassCastException.
      return (DiagnosticsApi) provideDiagnosticsTransportRepositoryProvider.get();
    }
  }
}
