/*
 * Assembles the spatial audio object graph and exposes one SpatialAudioApi from it. The Builder
 * collects a Feature, a scheduler provider, a plugins Observable, a coroutine Rx scope and a
 * transport component; build checks the required values and creates SpatialAudioComponentImpl with
 * new ApiModule, TransportModule, DataProviderModule and UseCaseModule instances. initialize wires
 * the transport and RPC request suppliers through three spatial audio level use cases and the
 * mappers into an RPC data source. That source joins the unavailable and mock variants in the API
 * choice, and the transport repository built on that choice is what getSpatialAudioApi returns.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import di.core.DoubleCheck;
import di.core.Supplier;
import di.core.InstanceFactory;

import com.rentenia.sdk.android.api.external.SpatialAudioApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioApiUnavailable_Factory;
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioRpcDataSource_Factory;
import com.rentenia.sdk.android.api.spatialAudio.mapper.DomainSpatialModeMapper_Factory;
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialAudioInfoMapper_Factory;
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialModeMapper_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSpatialAudioComponent {
  private DaggerSpatialAudioComponent() {
  }

  // Each call returns a new Builder with every field unset.
  public static SpatialAudioComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SpatialAudioComponent.Builder {
    /**
     * feature and rxScope may stay null: their setters accept null and build does not check them.
     */
    private Feature feature;

    private SchedulerProvider scheduler;

    private Observable plugins;

    private CoroutineRxScope rxScope;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder feature(@Nullable Feature feature) {
      this.feature = feature;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Required values are null-checked in their setters, so a null fails at the call with
      // NullPointerException instead of at build.
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder plugins(Observable plugins) {
      this.plugins = Objects.requireNonNull(plugins);
      return this;
    }

    @Override
    public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
      this.rxScope = rxScope;
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public SpatialAudioComponent build() {
      // These checks catch a required value that was never set, which the setter checks cannot
      // see; checkBuilderRequirement throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(plugins, Observable.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // The modules are created here rather than taken from the caller, so each built component
      // gets its own module instances.
      return new SpatialAudioComponentImpl(new ApiModule(), new TransportModule(), new DataProviderModule(), new UseCaseModule(), feature, scheduler, rxScope, plugins, transportComponent);
    }
  }

  public static final class SpatialAudioComponentImpl implements SpatialAudioComponent {
    private final SpatialAudioComponentImpl spatialAudioComponentImpl = this;

    Supplier featureProvider;

    Supplier bindUnavailableApiProvider;

    Supplier bindMockApiProvider;

    Supplier bindRpcApiProvider;

    Supplier transportComponentProvider;

    Supplier provideAtTransportProvider;

    Supplier provideDataComponentProvider;

    Supplier provideRpcRequestProvider;

    Supplier provideSetSpatialAudioLevelUseCaseProvider;

    Supplier provideGetSpatialAudioLevelUseCaseProvider;

    Supplier provideObserveSpatialAudioLevelUseCaseProvider;

    Supplier bindSpatialInfoMapperProvider;

    Supplier bindStateMapperProvider;

    Supplier bindDomainStateMapperProvider;

    Supplier spatialAudioRpcDataSourceProvider;

    Supplier spatialAudioInfoMapperProvider;

    Supplier provideSpatialAudioApiProvider;

    Supplier schedulerProvider;

    Supplier pluginsProvider;

    Supplier rxScopeProvider;

    Supplier provideSpatialAudioTransportRepositoryProvider;

    public SpatialAudioComponentImpl(ApiModule apiModuleParam,
        TransportModule transportModuleParam, DataProviderModule dataProviderModuleParam,
        UseCaseModule useCaseModuleParam, Feature featureParam, SchedulerProvider scheduler,
        CoroutineRxScope rxScope, Observable plugins,
        TransportComponent transportComponentParam) {

      initialize(apiModuleParam, transportModuleParam, dataProviderModuleParam, useCaseModuleParam, featureParam, scheduler, rxScope, plugins, transportComponentParam);
    }

    private void initialize(final ApiModule apiModuleParam,
        final TransportModule transportModuleParam,
        final DataProviderModule dataProviderModuleParam,
        final UseCaseModule useCaseModuleParam, final Feature featureParam,
        final SchedulerProvider scheduler, final CoroutineRxScope rxScope,
        final Observable plugins,
        final TransportComponent transportComponentParam) {
      // Feature and rxScope use createNullable because the builder lets them be null; the required
      // inputs use create.
      this.featureProvider = InstanceFactory.createNullable(featureParam);
      this.bindUnavailableApiProvider = DoubleCheck.doubleCheck(SpatialAudioApiUnavailable_Factory.create());
      this.bindMockApiProvider = DoubleCheck.doubleCheck(SpatialAudioApiMockDataSource_Factory.create());
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      // This line depends on transportComponentProvider, which is assigned just above. Throughout
      // initialize, each field must be set before any line that passes it to a create call,
      // because the field is read at that moment and a reordered line would capture null.
      this.provideAtTransportProvider = DoubleCheck.doubleCheck(TransportModule_ProvideAtTransportFactory.create(transportModuleParam, transportComponentProvider));
      this.provideDataComponentProvider = DoubleCheck.doubleCheck(DataProviderModule_ProvideDataComponentFactory.create(dataProviderModuleParam));
      this.provideRpcRequestProvider = DoubleCheck.doubleCheck(DataProviderModule_ProvideRpcRequestProviderFactory.create(dataProviderModuleParam, provideDataComponentProvider));
      this.provideSetSpatialAudioLevelUseCaseProvider = DoubleCheck.doubleCheck(UseCaseModule_ProvideSetSpatialAudioLevelUseCaseFactory.create(useCaseModuleParam, provideAtTransportProvider, provideRpcRequestProvider));
      this.provideGetSpatialAudioLevelUseCaseProvider = DoubleCheck.doubleCheck(UseCaseModule_ProvideGetSpatialAudioLevelUseCaseFactory.create(useCaseModuleParam, provideAtTransportProvider, provideRpcRequestProvider));
      this.provideObserveSpatialAudioLevelUseCaseProvider = DoubleCheck.doubleCheck(UseCaseModule_ProvideObserveSpatialAudioLevelUseCaseFactory.create(useCaseModuleParam, provideAtTransportProvider, provideRpcRequestProvider));
      this.bindStateMapperProvider = DoubleCheck.doubleCheck(SpatialModeMapper_Factory.create());
      // The info mapper factory takes the state mapper supplier and is wrapped by
      // DoubleCheck.doubleCheck on the next line; only the wrapped bindSpatialInfoMapperProvider
      // is passed on to the data source.
      this.spatialAudioInfoMapperProvider = SpatialAudioInfoMapper_Factory.create(bindStateMapperProvider);
      this.bindSpatialInfoMapperProvider = DoubleCheck.doubleCheck(spatialAudioInfoMapperProvider);
      this.bindDomainStateMapperProvider = DoubleCheck.doubleCheck(DomainSpatialModeMapper_Factory.create());
      // The RPC data source takes the three use case suppliers, the wrapped info mapper and the
      // domain mode mapper, in that order. Its plain factory is kept in
      // spatialAudioRpcDataSourceProvider, and its wrapped form becomes bindRpcApiProvider.
      this.spatialAudioRpcDataSourceProvider = SpatialAudioRpcDataSource_Factory.create(provideSetSpatialAudioLevelUseCaseProvider, provideGetSpatialAudioLevelUseCaseProvider, provideObserveSpatialAudioLevelUseCaseProvider, bindSpatialInfoMapperProvider, bindDomainStateMapperProvider);
      this.bindRpcApiProvider = DoubleCheck.doubleCheck(spatialAudioRpcDataSourceProvider);
      // The unavailable, mock and RPC suppliers go to the API factory together with
      // featureProvider, and that factory turns them into Lazy handles for the module's choice.
      this.provideSpatialAudioApiProvider = DoubleCheck.doubleCheck(ApiModule_ProvideSpatialAudioApiFactory.create(apiModuleParam, featureProvider, bindUnavailableApiProvider, bindMockApiProvider, bindRpcApiProvider));
      this.schedulerProvider = InstanceFactory.create(scheduler);
      this.pluginsProvider = InstanceFactory.create(plugins);
      this.rxScopeProvider = InstanceFactory.createNullable(rxScope);
      // The transport repository takes the chosen API supplier, not any single data source, along
      // with the scheduler, plugins, scope and feature suppliers.
      this.provideSpatialAudioTransportRepositoryProvider = DoubleCheck.doubleCheck(ApiModule_ProvideSpatialAudioTransportRepositoryFactory.create(apiModuleParam, provideSpatialAudioApiProvider, schedulerProvider, pluginsProvider, rxScopeProvider, featureProvider));
    }

    @Override
    public SpatialAudioApi getSpatialAudioApi() {
      // Returns the transport repository, so callers get the API the module builds from the
      // feature-selected one, not that selection itself.
      return (SpatialAudioApi) provideSpatialAudioTransportRepositoryProvider.get();
    }
  }
}
