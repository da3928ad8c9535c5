/*
 * Builds the wear detection component. A builder gathers a scheduler provider, an optional Feature
 * and a transport component, and build() hands them to WearDetectionComponentImpl. Its
 * initialize() wires suppliers in dependency order: transport, request provider and mappers first,
 * then the RPC data provider and RPC API, and finally the WearDetectionApi that takes the Feature,
 * the unavailable API and the RPC API. getWearDetectionApi() is the only way out of the graph.
 */
package com.rentenia.sdk.android.wear.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.WearDetectionApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.wear.WearDetectionApiUnavailable_Factory;
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcDataProvider_Factory;
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcRequestProvider_Factory;
import com.rentenia.sdk.android.wear.domain.mapper.AutoPlayStateMapper_Factory;
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeMapper_Factory;
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeToStateMapper_Factory;
import com.rentenia.sdk.android.wear.domain.mapper.InsertionStateMapper_Factory;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class DaggerWearDetectionComponent {
  private DaggerWearDetectionComponent() {
  }

  /**
   * Each call returns a fresh, empty builder; builders are not shared.
   */
  public static WearDetectionComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements WearDetectionComponent.Builder {
    private SchedulerProvider schedulers;

    private Feature feature;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder schedulers(SchedulerProvider schedulers) {
      // Fails fast with NullPointerException on null, instead of later at build().
      this.schedulers = Objects.requireNonNull(schedulers);
      return this;
    }

    @Override
    public Builder feature(@Nullable Feature feature) {
      // The only optional input: null is kept as is, and skipping this setter also leaves it null.
      this.feature = feature;
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public WearDetectionComponent build() {
      // Throws IllegalStateException if transportComponent or schedulers was never set. A second
      // build() on the same builder makes another component from the same inputs.
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      Preconditions.checkBuilderRequirement(schedulers, SchedulerProvider.class);
      return new WearDetectionComponentImpl(feature, transportComponent, schedulers);
    }
  }

  public static final class WearDetectionComponentImpl implements WearDetectionComponent {
    private final WearDetectionComponentImpl wearDetectionComponentImpl = this;

    Supplier featureProvider;

    Supplier bindApiUnavailableProvider;

    Supplier schedulersProvider;

    Supplier transportComponentProvider;

    Supplier provideRpcTransportProvider;

    Supplier bindWearDetectionRpcRequestProvider;

    Supplier bindInsertionStateMapperProvider;

    Supplier bindInsertionModeToStateMapperProvider;

    Supplier bindAutoPlayStateMapperProvider;

    Supplier bindInsertionModeMapperProvider;

    Supplier wearDetectionRpcDataProvider;

    Supplier bindWearDetectionRpcDataProvider;

    Supplier provideRpcWearDetectionApiProvider;

    Supplier provideWearDetectionApiProvider;

    public WearDetectionComponentImpl(Feature featureParam,
        TransportComponent transportComponentParam, SchedulerProvider schedulersParam) {

      initialize(featureParam, transportComponentParam, schedulersParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Feature featureParam,
        final TransportComponent transportComponentParam, final SchedulerProvider schedulersParam) {
      // Uses ofNullable because feature may be null; the other two inputs use of, since the
      // builder has already checked that they are non-null.
      this.featureProvider = InstanceFactory.ofNullable(featureParam);
      this.bindApiUnavailableProvider = DoubleCheck.doubleCheck(WearDetectionApiUnavailable_Factory.create());
      this.schedulersProvider = InstanceFactory.of(schedulersParam);
      this.transportComponentProvider = InstanceFactory.of(transportComponentParam);
      // The RPC transport is taken out of the transport component through the module, not from a
      // dependency built here.
      this.provideRpcTransportProvider = DoubleCheck.doubleCheck(WearDetectionModule_Companion_ProvideRpcTransportFactory.create(transportComponentProvider));
      this.bindWearDetectionRpcRequestProvider = DoubleCheck.doubleCheck(WearDetectionRpcRequestProvider_Factory.create());
      this.bindInsertionStateMapperProvider = DoubleCheck.doubleCheck(InsertionStateMapper_Factory.create());
      this.bindInsertionModeToStateMapperProvider = DoubleCheck.doubleCheck(InsertionModeToStateMapper_Factory.create());
      this.bindAutoPlayStateMapperProvider = DoubleCheck.doubleCheck(AutoPlayStateMapper_Factory.create());
      this.bindInsertionModeMapperProvider = DoubleCheck.doubleCheck(InsertionModeMapper_Factory.create());
      // Argument order must match the factory: the transport, the request provider, then the
      // mappers for InsertionState to State, InsertionMode to State, InsertionTrigger to State
      // (the AutoPlay mapper) and State to InsertionMode.
      this.wearDetectionRpcDataProvider = WearDetectionRpcDataProvider_Factory.create(provideRpcTransportProvider, bindWearDetectionRpcRequestProvider, bindInsertionStateMapperProvider, bindInsertionModeToStateMapperProvider, bindAutoPlayStateMapperProvider, bindInsertionModeMapperProvider);
      // Only this wrapped supplier reaches the RPC API below; the raw factory above builds a new
      // data provider on every get().
      this.bindWearDetectionRpcDataProvider = DoubleCheck.doubleCheck(wearDetectionRpcDataProvider);
      // Each line reads suppliers assigned above it, so moving a line before its inputs would pass
      // null into create().
      this.provideRpcWearDetectionApiProvider = DoubleCheck.doubleCheck(WearDetectionModule_Companion_ProvideRpcWearDetectionApiFactory.create(schedulersProvider, bindWearDetectionRpcDataProvider));
      this.provideWearDetectionApiProvider = DoubleCheck.doubleCheck(WearDetectionModule_Companion_ProvideWearDetectionApiFactory.create(featureProvider, bindApiUnavailableProvider, provideRpcWearDetectionApiProvider));
    }

    @Override
    public WearDetectionApi getWearDetectionApi() {
      // Cast from the raw Supplier. The data provider and both APIs are constructed inside the
      // get() calls reached from here.
      return (WearDetectionApi) provideWearDetectionApiProvider.get();
    }
  }
}
