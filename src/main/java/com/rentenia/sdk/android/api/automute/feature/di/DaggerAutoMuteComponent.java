/*
 * Assembles the auto-mute dependency graph. A Builder collects a scheduler, a transport component
 * and an optional Feature, and build() creates an AutoMuteComponentImpl whose initialize()
 * connects every factory. Data runs from the AT transport and request provider into the data
 * provider, then through the mappers into AutoMuteDataSource, then into the choice between the
 * unavailable, mock and data-source APIs. It ends at the scheduler-taking factory exposed by
 * getAutoMuteApi(). initialize() only links suppliers; values are pulled from them when
 * getAutoMuteApi() calls get() on the outermost one.
 */
package com.rentenia.sdk.android.api.automute.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.automute.data.atProvider.AtRequestProvider_Factory;
import com.rentenia.sdk.android.api.automute.data.di.DataProviderModule_Companion_ProvideRequestAutoMuteDataProviderFactory;
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteApiUnavailable_Factory;
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteDataSource_Factory;
import com.rentenia.sdk.android.api.automute.feature.mapper.DomainMuteStateMapper_Factory;
import com.rentenia.sdk.android.api.automute.feature.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.api.automute.feature.mapper.MuteStateMapper_Factory;
import com.rentenia.sdk.android.api.automute.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.api.external.AutoMuteApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import app.scheduling2.SchedulerProvider;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAutoMuteComponent {
  private DaggerAutoMuteComponent() {
  }

  // Callers must set scheduler and transportComponent before build(); autoMuteFeature is optional.
  public static AutoMuteComponent.Builder builder() {
    return new Builder();
  }

  public static final class AutoMuteComponentImpl implements AutoMuteComponent {
    private final AutoMuteComponentImpl autoMuteComponentImpl = this;

    Supplier autoMuteFeatureProvider;

    Supplier bindUnavailableAutoMuteApiProvider;

    Supplier bindMockAutoMuteApiProvider;

    Supplier transportComponentProvider;

    Supplier provideAtTransportProvider;

    Supplier provideRequestAutoMuteDataProvider;

    Supplier bindCoreToDomainMuteStateMapperProvider;

    Supplier bindDomainToCoreMuteStateMapperProvider;

    Supplier bindCoreToDomainStateMapperProvider;

    Supplier bindDomainToCoreStateMapperProvider;

    Supplier bindAtAutoMuteProvider;

    Supplier autoMuteDataSourceProvider;

    Supplier bindAtAutoMuteApiProvider;

    Supplier provideAutoMuteApiUnavailableProvider;

    Supplier schedulerProvider;

    Supplier provideAutoMuteApiProvider;

    public AutoMuteComponentImpl(AutoMuteApiModule autoMuteApiModuleParam,
        TransportModule transportModuleParam, Feature autoMuteFeatureParam,
        SchedulerProvider schedulerParam, TransportComponent transportComponentParam) {

      initialize(autoMuteApiModuleParam, transportModuleParam, autoMuteFeatureParam, schedulerParam, transportComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AutoMuteApiModule autoMuteApiModuleParam,
        final TransportModule transportModuleParam, final Feature autoMuteFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      // createNullable lets a missing Feature through, matching the optional builder setter, so
      // the selection factory may receive null.
      this.autoMuteFeatureProvider = InstanceFactory.createNullable(autoMuteFeatureParam);
      this.bindUnavailableAutoMuteApiProvider = DoubleCheck.provider(AutoMuteApiUnavailable_Factory.create());
      this.bindMockAutoMuteApiProvider = DoubleCheck.provider(AutoMuteApiMockDataSource_Factory.create());
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      // The AT transport is derived from the outer TransportComponent through TransportModule and
      // feeds the request data provider two lines below.
      this.provideAtTransportProvider = DoubleCheck.provider(TransportModule_ProvideAtTransportFactory.create(transportModuleParam, transportComponentProvider));
      this.bindAtAutoMuteProvider = DoubleCheck.provider(AtRequestProvider_Factory.create());
      // Order matters here. Each field must be assigned before it is passed to a later create
      // call, because the factories store the reference they are given. Moving this line above the
      // transport or request-provider assignments would capture null.
      this.provideRequestAutoMuteDataProvider = DoubleCheck.provider(DataProviderModule_Companion_ProvideRequestAutoMuteDataProviderFactory.create(provideAtTransportProvider, bindAtAutoMuteProvider));
      this.bindCoreToDomainMuteStateMapperProvider = DoubleCheck.provider(DomainMuteStateMapper_Factory.create());
      this.bindDomainToCoreMuteStateMapperProvider = DoubleCheck.provider(MuteStateMapper_Factory.create());
      this.bindCoreToDomainStateMapperProvider = DoubleCheck.provider(DomainStateMapper_Factory.create());
      this.bindDomainToCoreStateMapperProvider = DoubleCheck.provider(StateMapper_Factory.create());
      // Left unwrapped on this line and wrapped on the next, so the selection factory receives the
      // DoubleCheck-wrapped form, bindAtAutoMuteApiProvider.
      this.autoMuteDataSourceProvider = AutoMuteDataSource_Factory.create(provideRequestAutoMuteDataProvider, bindCoreToDomainMuteStateMapperProvider, bindDomainToCoreMuteStateMapperProvider, bindCoreToDomainStateMapperProvider, bindDomainToCoreStateMapperProvider);
      this.bindAtAutoMuteApiProvider = DoubleCheck.provider(autoMuteDataSourceProvider);
      // Passes the feature plus the unavailable, mock and data-source suppliers. On each get(),
      // the factory turns the last three into Lazy handles.
      this.provideAutoMuteApiUnavailableProvider = DoubleCheck.provider(AutoMuteApiModule_ProvideAutoMuteApiUnavailableFactory.create(autoMuteApiModuleParam, autoMuteFeatureProvider, bindUnavailableAutoMuteApiProvider, bindMockAutoMuteApiProvider, bindAtAutoMuteApiProvider));
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Takes the selected API from the previous line as its input, so getAutoMuteApi() returns
      // the module result built from that selection and the scheduler, not the raw selection.
      this.provideAutoMuteApiProvider = DoubleCheck.provider(AutoMuteApiModule_ProvideAutoMuteApiFactory.create(autoMuteApiModuleParam, provideAutoMuteApiUnavailableProvider, schedulerProvider));
    }

    @Override
    public AutoMuteApi getAutoMuteApi() {
      // Every call goes through the same wrapped supplier created in initialize(). The cast is
      // unchecked because that supplier is raw.
      return (AutoMuteApi) provideAutoMuteApiProvider.get();
    }
  }

  public static final class Builder implements AutoMuteComponent.Builder {
    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private Feature autoMuteFeature;

    private Builder() {
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Null is rejected immediately with NullPointerException, unlike in autoMuteFeature.
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public Builder autoMuteFeature(@Nullable Feature autoMuteFeature) {
      // There is no null check here: a null Feature is a valid configuration and reaches the
      // component through createNullable.
      this.autoMuteFeature = autoMuteFeature;
      return this;
    }

    @Override
    public AutoMuteComponent build() {
      // Throws IllegalStateException if scheduler or transportComponent was never set;
      // autoMuteFeature has no such requirement.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // Each build() creates new module objects and a new component, so supplier state is not
      // shared between builds. The same scheduler and transport component objects are still passed
      // to each build.
      return new AutoMuteComponentImpl(new AutoMuteApiModule(), new TransportModule(), autoMuteFeature, scheduler, transportComponent);
    }
  }
}
