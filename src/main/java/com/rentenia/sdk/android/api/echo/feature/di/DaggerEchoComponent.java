/*
 * Assembles the echo feature's object graph and exposes an EchoApi. A Builder collects an optional
 * Feature plus the required SchedulerProvider and TransportComponent, and build() passes them to
 * EchoComponentImpl, whose initialize wires one Supplier per binding. getEchoApi then pulls
 * through the chain on demand: facade, internal API, RPC data source, echo data provider, and
 * finally the RPC transport and the request provider.
 */
package com.rentenia.sdk.android.api.echo.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.echo.data.di.DataProviderModule_Companion_ProvideEchoRequestDataProviderFactory;
import com.rentenia.sdk.android.api.echo.data.rpc.EchoRpcRequestProvider_Factory;
import com.rentenia.sdk.android.api.echo.feature.domain.EchoApiUnavailable_Factory;
import com.rentenia.sdk.android.api.echo.feature.domain.EchoDataSource_Factory;
import com.rentenia.sdk.android.api.external.EchoApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEchoComponent {
  private DaggerEchoComponent() {
  }

  public static EchoComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements EchoComponent.Builder {
    private Feature echoFeature;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder echoFeature(@Nullable Feature echoFeature) {
      this.echoFeature = echoFeature;
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Because null is rejected here, the requirement check in build() can only fail when this
      // setter was never called.
      Objects.requireNonNull(scheduler);
      this.scheduler = scheduler;
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      Objects.requireNonNull(transportComponent);
      this.transportComponent = transportComponent;
      return this;
    }

    @Override
    public EchoComponent build() {
      // Each check throws IllegalStateException naming the missing class. echoFeature is not
      // checked, so it may stay null.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // Each build() call creates its own EchoApiModule and TransportModule instances for the new
      // component.
      return new EchoComponentImpl(new EchoApiModule(), new TransportModule(), echoFeature, scheduler, transportComponent);
    }
  }

  public static final class EchoComponentImpl implements EchoComponent {
    private final EchoComponentImpl echoComponentImpl = this;

    Supplier echoFeatureProvider;

    Supplier transportComponentProvider;

    Supplier bindRpcEchoRequestProvider;

    Supplier echoDataSourceProvider;

    Supplier bindRpcApiProvider;

    Supplier bindUnavailableApiProvider;

    Supplier provideEchoApiProvider;

    Supplier schedulerProvider;

    Supplier provideEchoApiFacadeProvider;

    Supplier provideRpcTransportProvider;

    Supplier provideEchoRequestDataProvider;

    public EchoComponentImpl(EchoApiModule echoApiModuleParam,
        TransportModule transportModuleParam, Feature echoFeatureParam,
        SchedulerProvider schedulerParam, TransportComponent transportComponentParam) {

      initialize(echoApiModuleParam, transportModuleParam, echoFeatureParam, schedulerParam, transportComponentParam);

    }

    @Override
    public EchoApi getEchoApi() {
      // The cast is needed because the supplier field is raw. The supplier yields the facade that
      // EchoApiModule.provideEchoApiFacade builds.
      return (EchoApi) provideEchoApiFacadeProvider.get();
    }

    /**
     * Order matters here. Each create call captures the current value of the supplier fields
     * passed to it, so every dependency must be assigned before the supplier that uses it. For
     * example, transportComponentProvider must be set before provideRpcTransportProvider; swapping
     * them would capture null.
     */
    private void initialize(final EchoApiModule echoApiModuleParam,
        final TransportModule transportModuleParam, final Feature echoFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      this.echoFeatureProvider = InstanceFactory.ofNullable(echoFeatureParam);
      this.bindUnavailableApiProvider = DoubleCheck.doubleCheck(EchoApiUnavailable_Factory.create());
      this.transportComponentProvider = InstanceFactory.of(transportComponentParam);
      this.provideRpcTransportProvider = DoubleCheck.doubleCheck(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, transportComponentProvider));
      this.bindRpcEchoRequestProvider = DoubleCheck.doubleCheck(EchoRpcRequestProvider_Factory.create());
      this.provideEchoRequestDataProvider = DoubleCheck.doubleCheck(DataProviderModule_Companion_ProvideEchoRequestDataProviderFactory.create(provideRpcTransportProvider, bindRpcEchoRequestProvider));
      // The data source factory is left unwrapped. Only bindRpcApiProvider, which wraps it in
      // DoubleCheck, is passed on, so consumers reach the data source through that wrapper.
      this.echoDataSourceProvider = EchoDataSource_Factory.create(provideEchoRequestDataProvider);
      this.bindRpcApiProvider = DoubleCheck.doubleCheck(echoDataSourceProvider);
      // Both the unavailable API and the RPC API are passed in. The factory hands them to the
      // module as Lazy values, so building this graph does not resolve either of them.
      this.provideEchoApiProvider = DoubleCheck.doubleCheck(EchoApiModule_ProvideEchoApiFactory.create(echoApiModuleParam, echoFeatureProvider, bindUnavailableApiProvider, bindRpcApiProvider));
      this.schedulerProvider = InstanceFactory.of(schedulerParam);
      this.provideEchoApiFacadeProvider = DoubleCheck.doubleCheck(EchoApiModule_ProvideEchoApiFacadeFactory.create(echoApiModuleParam, provideEchoApiProvider, schedulerProvider));
    }
  }
}
