/*
 * Assembles a ThirdPartyDataComponent from a scheduler and a feature list. Both values are set
 * through the Builder, and build() confirms both were set before it creates the implementation.
 * The implementation connects three caching suppliers: the AT Dirac provider, the byte-array Mimi
 * provider made by MimiRequestorModule from the features, and the RPC Mimi provider. Each accessor
 * returns a cast value from its supplier, and DoubleCheck makes every accessor return the same
 * object for the lifetime of one component.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.thirdParty.data.at.AtDiracProvider_Factory;
import com.rentenia.sdk.android.api.thirdParty.data.rpc.RpcMimiProvider_Factory;
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider;
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;

import java.util.List;
import java.util.Objects;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
public final class DaggerThirdPartyDataComponent {
  private DaggerThirdPartyDataComponent() {
  }

  public static ThirdPartyDataComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ThirdPartyDataComponent.Builder {
    private SchedulerProvider scheduler;

    private List<Feature> features;

    private Builder() {
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // requireNonNull rejects a null scheduler when it is set, so an unset field in build() can
      // only mean the setter was never called.
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder features(List<Feature> features) {
      this.features = Objects.requireNonNull(features);
      return this;
    }

    @Override
    public ThirdPartyDataComponent build() {
      // These checks make build() fail if either setter was skipped, before any supplier is
      // created.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(features, List.class);
      // Every build() creates a new MimiRequestorModule, so two components never share a module
      // instance.
      return new ThirdPartyDataComponentImpl(new MimiRequestorModule(), scheduler, features);
    }
  }

  public static final class ThirdPartyDataComponentImpl implements ThirdPartyDataComponent {
    private final ThirdPartyDataComponentImpl thirdPartyDataComponentImpl = this;

    /**
     * Assigned only in initialize(), which the constructor calls once.
     */
    Supplier bindAtDiracProvider;

    Supplier featuresProvider;

    Supplier provideByteArrayMimiRequestProvider;

    Supplier bindRpcMimiProvider;

    public ThirdPartyDataComponentImpl(MimiRequestorModule mimiRequestorModuleParam,
        SchedulerProvider schedulerParam, List<Feature> featuresParam) {

      initialize(mimiRequestorModuleParam, schedulerParam, featuresParam);
    }

    private void initialize(final MimiRequestorModule mimiRequestorModuleParam,
        final SchedulerProvider schedulerParam, final List<Feature> featuresParam) {
      // AtDiracProvider_Factory.create() returns a shared factory, but DoubleCheck caches the
      // first provider it builds, which gives each component its own single AtDiracProvider.
      this.bindAtDiracProvider = DoubleCheck.doubleCheck(AtDiracProvider_Factory.create());
      // InstanceFactory returns the same list that was passed in, on every get().
      this.featuresProvider = InstanceFactory.of(featuresParam);
      // Must come after featuresProvider is assigned, because the factory captures that supplier
      // reference at this point. Done earlier, it would capture null and fail on the first get().
      this.provideByteArrayMimiRequestProvider = DoubleCheck.doubleCheck(MimiRequestorModule_ProvideByteArrayMimiRequestProviderFactory.create(mimiRequestorModuleParam, featuresProvider));
      this.bindRpcMimiProvider = DoubleCheck.doubleCheck(RpcMimiProvider_Factory.create());
    }

    @Override
    public IDiracProvider<byte[]> provideAtDiracProvider() {
      return (IDiracProvider) bindAtDiracProvider.get();
    }

    @Override
    public IMimiProvider<byte[]> provideByteArrayMimiProvider() {
      // The first call runs MimiRequestorModule with the feature list, and later calls return that
      // cached result.
      return (IMimiProvider) provideByteArrayMimiRequestProvider.get();
    }

    @Override
    public IMimiProvider<GeneratedMessageLite<?, ?>> provideRpcMimiProvider() {
      return (IMimiProvider) bindRpcMimiProvider.get();
    }
  }
}
