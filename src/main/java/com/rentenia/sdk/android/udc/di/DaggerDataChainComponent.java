/*
 * Wires the top-level DataChainApi from a transport component, schedulers and an optional Feature.
 * build requires the first two, lets feature stay null, and makes fresh DataChainControllerModule
 * and DataChainProviderModule objects. DataChainComponentImpl then chains suppliers: an RPC
 * controller and an RTP stream from the transport component, a PCM stream fed by the RTP one, and
 * an RPC-based DataChainApi from those plus schedulers. Last comes the exposed DataChainApi, built
 * from the feature and the unavailable, mock and RPC candidates.
 */
package com.rentenia.sdk.android.udc.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DataChainApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.udc.impl.DataChainApiMockDataSource_Factory;
import com.rentenia.sdk.android.udc.impl.DataChainApiUnavailable_Factory;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class DaggerDataChainComponent {
  private DaggerDataChainComponent() {
  }

  public static DataChainComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements DataChainComponent.Builder {
    private TransportComponent transportComponent;

    private Feature feature;

    private SchedulerProvider schedulers;

    private Builder() {
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public Builder feature(@Nullable Feature feature) {
      // Unlike the other setters, this one accepts null and keeps it, and build does not check
      // feature either.
      this.feature = feature;
      return this;
    }

    @Override
    public Builder schedulers(SchedulerProvider schedulers) {
      this.schedulers = Objects.requireNonNull(schedulers);
      return this;
    }

    @Override
    public DataChainComponent build() {
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      Preconditions.checkBuilderRequirement(schedulers, SchedulerProvider.class);
      // The two module objects are made here on each build, so every component gets its own
      // instances rather than sharing them.
      return new DataChainComponentImpl(new DataChainControllerModule(), new DataChainProviderModule(), feature, transportComponent, schedulers);
    }
  }

  public static final class DataChainComponentImpl implements DataChainComponent {
    private final DataChainComponentImpl dataChainComponentImpl = this;

    Supplier transportComponentProvider;

    Supplier schedulersProvider;

    Supplier providerRtpStreamProvider;

    Supplier providePcmStreamProvider;

    Supplier provideRpcStreamControllerProvider;

    Supplier featureProvider;

    Supplier bindApiUnavailableProvider;

    Supplier bindApiMockProvider;

    Supplier provideRpcApiProvider;

    Supplier provideDataStreamApiProvider;

    public DataChainComponentImpl(DataChainControllerModule dataChainControllerModuleParam,
        DataChainProviderModule dataChainProviderModuleParam,
        Feature featureParam,
        TransportComponent transportComponentParam,
        SchedulerProvider schedulersParam) {
      initialize(dataChainControllerModuleParam, dataChainProviderModuleParam, featureParam, transportComponentParam, schedulersParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DataChainControllerModule dataChainControllerModuleParam,
        final DataChainProviderModule dataChainProviderModuleParam,
        final Feature featureParam, final TransportComponent transportComponentParam,
        final SchedulerProvider schedulersParam) {
      // The feature is optional, so it is wrapped with a supplier that accepts null.
      this.featureProvider = InstanceFactory.ofNullable(featureParam);
      // The unavailable and mock candidates come from factories whose create takes no inputs, so
      // they don't depend on transport or schedulers.
      this.bindApiUnavailableProvider = DoubleCheck.doubleCheck(DataChainApiUnavailable_Factory.create());
      this.bindApiMockProvider = DoubleCheck.doubleCheck(DataChainApiMockDataSource_Factory.create());
      this.transportComponentProvider = InstanceFactory.of(transportComponentParam);
      // The transport component supplier must exist before this line because the controller
      // factory stores it. The module object is passed through for its provideRpcStreamController
      // method.
      this.provideRpcStreamControllerProvider = DoubleCheck.doubleCheck(DataChainControllerModule_ProvideRpcStreamControllerFactory.create(dataChainControllerModuleParam, transportComponentProvider));
      this.schedulersProvider = InstanceFactory.of(schedulersParam);
      // RTP comes before PCM because the PCM factory on the next line takes this RTP supplier as
      // input.
      this.providerRtpStreamProvider = DoubleCheck.doubleCheck(DataChainProviderModule_ProviderRtpStreamProviderFactory.create(dataChainProviderModuleParam, schedulersProvider, transportComponentProvider));
      this.providePcmStreamProvider = DoubleCheck.doubleCheck(DataChainProviderModule_ProvidePcmStreamProviderFactory.create(dataChainProviderModuleParam, providerRtpStreamProvider, transportComponentProvider, schedulersProvider));
      // The RPC-based API needs the controller, both stream suppliers and schedulers, so it is
      // assigned only after all four exist.
      this.provideRpcApiProvider = DoubleCheck.doubleCheck(DataChainModule_Companion_ProvideRpcApiFactory.create(provideRpcStreamControllerProvider, providerRtpStreamProvider, providePcmStreamProvider, schedulersProvider));
      // This is the last link of the chain. It takes the feature supplier and the three candidate
      // suppliers, and its factory hands the candidates on as Lazy, so building one waits until
      // the selection calls its get.
      this.provideDataStreamApiProvider = DoubleCheck.doubleCheck(DataChainModule_Companion_ProvideDataStreamApiFactory.create(featureProvider, bindApiUnavailableProvider, bindApiMockProvider, provideRpcApiProvider));
    }

    @Override
    public DataChainApi getDataStreamApi() {
      return (DataChainApi) provideDataStreamApiProvider.get();
    }
  }
}
