package com.rentenia.sdk.android.wear.di;

import Ur.b_2;
import Ur.c_2;
import Ur.h_2;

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

import a.a_2;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class DaggerWearDetectionComponent {
  private DaggerWearDetectionComponent() {
  }

  public static WearDetectionComponent.Builder builder() {
    // Each call starts a new, empty Builder.
    return new Builder();
  }

  /**
   * schedulers and transportComponent must be set before build(); feature is optional and may stay
   * null.
   */
  public static final class Builder implements WearDetectionComponent.Builder {
    private SchedulerProvider schedulers;

    private Feature feature;

    private TransportComponent transportComponent;

    private Builder() {
    }

    @Override
    public Builder schedulers(SchedulerProvider schedulers) {
      // Objects.requireNonNull throws NullPointerException at set time, rather than later inside
      // the graph.
      this.schedulers = Objects.requireNonNull(schedulers);
      return this;
    }

    @Override
    public Builder feature(@Nullable Feature feature) {
      // Null is accepted here; feature reaches provideWearDetectionApi, whose parameter is marked
      // @Nullable.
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
      // Only the two required inputs go through a_2.t; feature is left out because null is allowed
      // for it.
      a_2.t(TransportComponent.class, transportComponent);
      a_2.t(SchedulerProvider.class, schedulers);
      return new WearDetectionComponentImpl(feature, transportComponent, schedulers);
    }
  }

  public static final class WearDetectionComponentImpl implements WearDetectionComponent {
    private final WearDetectionComponentImpl wearDetectionComponentImpl = this;

    h_2 featureProvider;

    h_2 bindApiUnavailableProvider;

    h_2 schedulersProvider;

    h_2 transportComponentProvider;

    h_2 provideRpcTransportProvider;

    h_2 bindWearDetectionRpcRequestProvider;

    h_2 bindInsertionStateMapperProvider;

    h_2 bindInsertionModeToStateMapperProvider;

    h_2 bindAutoPlayStateMapperProvider;

    h_2 bindInsertionModeMapperProvider;

    h_2 wearDetectionRpcDataProvider;

    h_2 bindWearDetectionRpcDataProvider;

    h_2 provideRpcWearDetectionApiProvider;

    h_2 provideWearDetectionApiProvider;

    public WearDetectionComponentImpl(Feature featureParam,
        TransportComponent transportComponentParam, SchedulerProvider schedulersParam) {

      initialize(featureParam, transportComponentParam, schedulersParam);
    }

    /**
     * Order matters. Each create() call stores the references it is given, so every field must be
     * assigned before a later line passes it on. Moving a line up would hand null to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Feature featureParam,
        final TransportComponent transportComponentParam, final SchedulerProvider schedulersParam) {
      // feature, which may be null, goes through c_2.b; the two non-null inputs use c_2.a.
      this.featureProvider = c_2.b(featureParam);
      this.bindApiUnavailableProvider = b_2.b(WearDetectionApiUnavailable_Factory.create());
      this.schedulersProvider = c_2.a(schedulersParam);
      this.transportComponentProvider = c_2.a(transportComponentParam);
      this.provideRpcTransportProvider = b_2.b(WearDetectionModule_Companion_ProvideRpcTransportFactory.create(transportComponentProvider));
      this.bindWearDetectionRpcRequestProvider = b_2.b(WearDetectionRpcRequestProvider_Factory.create());
      this.bindInsertionStateMapperProvider = b_2.b(InsertionStateMapper_Factory.create());
      this.bindInsertionModeToStateMapperProvider = b_2.b(InsertionModeToStateMapper_Factory.create());
      this.bindAutoPlayStateMapperProvider = b_2.b(AutoPlayStateMapper_Factory.create());
      this.bindInsertionModeMapperProvider = b_2.b(InsertionModeMapper_Factory.create());
      // This one is left unwrapped; the next line wraps it, and the API factory below receives the
      // wrapped field.
      this.wearDetectionRpcDataProvider = WearDetectionRpcDataProvider_Factory.create(provideRpcTransportProvider, bindWearDetectionRpcRequestProvider, bindInsertionStateMapperProvider, bindInsertionModeToStateMapperProvider, bindAutoPlayStateMapperProvider, bindInsertionModeMapperProvider);
      this.bindWearDetectionRpcDataProvider = b_2.b(wearDetectionRpcDataProvider);
      this.provideRpcWearDetectionApiProvider = b_2.b(WearDetectionModule_Companion_ProvideRpcWearDetectionApiFactory.create(schedulersProvider, bindWearDetectionRpcDataProvider));
      // Depends on featureProvider, bindApiUnavailableProvider and
      // provideRpcWearDetectionApiProvider, so it must stay last.
      this.provideWearDetectionApiProvider = b_2.b(WearDetectionModule_Companion_ProvideWearDetectionApiFactory.create(featureProvider, bindApiUnavailableProvider, provideRpcWearDetectionApiProvider));
    }

    @Override
    public WearDetectionApi getWearDetectionApi() {
      // This cast is unchecked at compile time; the provider chain must yield a WearDetectionApi.
      return (WearDetectionApi) provideWearDetectionApiProvider.get();
    }
  }
}
