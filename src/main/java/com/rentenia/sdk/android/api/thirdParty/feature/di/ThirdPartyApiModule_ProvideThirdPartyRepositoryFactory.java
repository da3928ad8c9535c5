/*
 * Builds the ThirdPartyApi by handing a DiracApi, a MimiApi and a LatencyApi to
 * ThirdPartyApiModule.provideThirdPartyRepository. All three are resolved eagerly on each get
 * call, in the order Dirac, Mimi, Latency. No dependency is deferred, so building the repository
 * builds all three APIs first.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DiracApi;
import com.rentenia.sdk.android.api.external.LatencyApi;
import com.rentenia.sdk.android.api.external.MimiApi;
import com.rentenia.sdk.android.api.external.ThirdPartyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class ThirdPartyApiModule_ProvideThirdPartyRepositoryFactory implements Supplier<ThirdPartyApi> {
  private final ThirdPartyApiModule module;

  /**
   * The three suppliers are typed, unlike the raw candidate suppliers in the Dirac and Mimi
   * factories, so their values need no unchecked conversion.
   */
  private final Supplier<DiracApi> diracApiProvider;

  private final Supplier<MimiApi> mimiApiProvider;

  private final Supplier<LatencyApi> latencyApiProvider;

  private ThirdPartyApiModule_ProvideThirdPartyRepositoryFactory(ThirdPartyApiModule module,
      Supplier<DiracApi> diracApiProvider, Supplier<MimiApi> mimiApiProvider,
      Supplier<LatencyApi> latencyApiProvider) {
    this.module = module;
    this.diracApiProvider = diracApiProvider;
    this.mimiApiProvider = mimiApiProvider;
    this.latencyApiProvider = latencyApiProvider;
  }

  @Override
  public ThirdPartyApi get() {
    // Java evaluates the arguments left to right, so if the Mimi supplier throws, the Latency
    // supplier is not called and the module is never reached.
    return provideThirdPartyRepository(module, diracApiProvider.get(), mimiApiProvider.get(), latencyApiProvider.get());
  }

  public static ThirdPartyApiModule_ProvideThirdPartyRepositoryFactory create(
      ThirdPartyApiModule module, Supplier<DiracApi> diracApiProvider,
      Supplier<MimiApi> mimiApiProvider, Supplier<LatencyApi> latencyApiProvider) {
    return new ThirdPartyApiModule_ProvideThirdPartyRepositoryFactory(module, diracApiProvider, mimiApiProvider, latencyApiProvider);
  }

  /**
   * The module receives fully built APIs; whether they are the facade or unavailable variants
   * depends only on what the suppliers passed to create deliver.
   */
  public static ThirdPartyApi provideThirdPartyRepository(ThirdPartyApiModule instance,
      DiracApi diracApi, MimiApi mimiApi, LatencyApi latencyApi) {
    ThirdPartyApi api = instance.provideThirdPartyRepository(diracApi, mimiApi, latencyApi);
    // checkNotNull rejects a null repository with a NullPointerException.
    Preconditions.checkNotNull(api);
    return api;
  }
}
