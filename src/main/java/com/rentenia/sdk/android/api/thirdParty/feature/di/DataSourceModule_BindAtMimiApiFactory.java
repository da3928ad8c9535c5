/*
 * Supplies a MimiApi under the qualifier and scope recorded on the class. It holds one supplier
 * per dependency and, on each request, resolves all twelve and passes the results to
 * DataSourceModule.bindAtMimiApi. Nine suppliers yield Mimi use cases typed on byte[]. Three yield
 * mappers: two State mappers with opposite type arguments between the common model State and the
 * thirdParty entity State, and one between the two MimiPreset types. Instances come only from
 * create, which stores the suppliers without calling them, so nothing is built until get runs. The
 * static bindAtMimiApi lets callers with ready-made objects skip the suppliers.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.MimiApi;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.model.mimi.MimiPreset;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier strings are recorded for the DI tooling; this class does not apply
 * either itself and keeps no instance between calls.
 */
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
public final class DataSourceModule_BindAtMimiApiFactory implements Supplier<MimiApi> {
  /**
   * Module whose bindAtMimiApi method does the actual construction; it is kept so get can hand it
   * to the static helper together with the resolved dependencies.
   */
  private final DataSourceModule module;

  /**
   * Each provider field is resolved on every get call, never at construction. A supplier that
   * returns a new object per call therefore gives the module a new dependency each time.
   */
  private final Supplier<MimiDeleteAgentProfileUseCase<byte[]>> mimiDeleteAgentProfileUseCaseProvider;

  private final Supplier<MimiGetIntensityUseCase<byte[]>> mimiGetIntensityUseCaseProvider;

  private final Supplier<MimiGetStateUseCase<byte[]>> mimiGetStateUseCaseProvider;

  private final Supplier<MimiGetUserIdUseCase<byte[]>> mimiGetUserIdUseCaseProvider;

  private final Supplier<MimiGetVersionUseCase<byte[]>> mimiGetVersionUseCaseProvider;

  private final Supplier<MimiSetAgentIntensityUseCase<byte[]>> mimiSetAgentIntensityUseCaseProvider;

  private final Supplier<MimiSetAgentPresetUseCase<byte[]>> mimiSetAgentPresetUseCaseProvider;

  private final Supplier<MimiSetAgentStateUseCase<byte[]>> mimiSetAgentStateUseCaseProvider;

  private final Supplier<MimiSetAgentUserIdUseCase<byte[]>> mimiSetAgentUserIdUseCaseProvider;

  /**
   * Its type arguments are the common State and then the thirdParty entity State, the reverse of
   * stateMapperProvider. Passing one where the other belongs fails to compile rather than silently
   * handing over the wrong mapper.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State>> domainStateMapperProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State>> stateMapperProvider;

  private final Supplier<Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset>> domainMimiPresetMapperProvider;

  /**
   * Private, so create is the only way to build the factory. It performs no null checks, so a null
   * supplier surfaces only when get dereferences it.
   */
  private DataSourceModule_BindAtMimiApiFactory(DataSourceModule module,
      Supplier<MimiDeleteAgentProfileUseCase<byte[]>> mimiDeleteAgentProfileUseCaseProvider,
      Supplier<MimiGetIntensityUseCase<byte[]>> mimiGetIntensityUseCaseProvider,
      Supplier<MimiGetStateUseCase<byte[]>> mimiGetStateUseCaseProvider,
      Supplier<MimiGetUserIdUseCase<byte[]>> mimiGetUserIdUseCaseProvider,
      Supplier<MimiGetVersionUseCase<byte[]>> mimiGetVersionUseCaseProvider,
      Supplier<MimiSetAgentIntensityUseCase<byte[]>> mimiSetAgentIntensityUseCaseProvider,
      Supplier<MimiSetAgentPresetUseCase<byte[]>> mimiSetAgentPresetUseCaseProvider,
      Supplier<MimiSetAgentStateUseCase<byte[]>> mimiSetAgentStateUseCaseProvider,
      Supplier<MimiSetAgentUserIdUseCase<byte[]>> mimiSetAgentUserIdUseCaseProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State>> stateMapperProvider,
      Supplier<Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset>> domainMimiPresetMapperProvider) {
    // Only references are copied here; no supplier is called until get.
    this.module = module;
    this.mimiDeleteAgentProfileUseCaseProvider = mimiDeleteAgentProfileUseCaseProvider;
    this.mimiGetIntensityUseCaseProvider = mimiGetIntensityUseCaseProvider;
    this.mimiGetStateUseCaseProvider = mimiGetStateUseCaseProvider;
    this.mimiGetUserIdUseCaseProvider = mimiGetUserIdUseCaseProvider;
    this.mimiGetVersionUseCaseProvider = mimiGetVersionUseCaseProvider;
    this.mimiSetAgentIntensityUseCaseProvider = mimiSetAgentIntensityUseCaseProvider;
    this.mimiSetAgentPresetUseCaseProvider = mimiSetAgentPresetUseCaseProvider;
    this.mimiSetAgentStateUseCaseProvider = mimiSetAgentStateUseCaseProvider;
    this.mimiSetAgentUserIdUseCaseProvider = mimiSetAgentUserIdUseCaseProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.domainMimiPresetMapperProvider = domainMimiPresetMapperProvider;
  }

  /**
   * Calls every supplier once per call, left to right in argument order, and hands the results to
   * the static bindAtMimiApi. If any supplier throws, the module is never reached. Nothing is
   * cached, so two calls mean two calls into the module.
   */
  @Override
  public MimiApi get() {
    return bindAtMimiApi(module, mimiDeleteAgentProfileUseCaseProvider.get(), mimiGetIntensityUseCaseProvider.get(), mimiGetStateUseCaseProvider.get(), mimiGetUserIdUseCaseProvider.get(), mimiGetVersionUseCaseProvider.get(), mimiSetAgentIntensityUseCaseProvider.get(), mimiSetAgentPresetUseCaseProvider.get(), mimiSetAgentStateUseCaseProvider.get(), mimiSetAgentUserIdUseCaseProvider.get(), domainStateMapperProvider.get(), stateMapperProvider.get(), domainMimiPresetMapperProvider.get());
  }

  /**
   * Passes its arguments straight to the private constructor in the same order; no supplier is
   * invoked here.
   */
  public static DataSourceModule_BindAtMimiApiFactory create(DataSourceModule module,
      Supplier<MimiDeleteAgentProfileUseCase<byte[]>> mimiDeleteAgentProfileUseCaseProvider,
      Supplier<MimiGetIntensityUseCase<byte[]>> mimiGetIntensityUseCaseProvider,
      Supplier<MimiGetStateUseCase<byte[]>> mimiGetStateUseCaseProvider,
      Supplier<MimiGetUserIdUseCase<byte[]>> mimiGetUserIdUseCaseProvider,
      Supplier<MimiGetVersionUseCase<byte[]>> mimiGetVersionUseCaseProvider,
      Supplier<MimiSetAgentIntensityUseCase<byte[]>> mimiSetAgentIntensityUseCaseProvider,
      Supplier<MimiSetAgentPresetUseCase<byte[]>> mimiSetAgentPresetUseCaseProvider,
      Supplier<MimiSetAgentStateUseCase<byte[]>> mimiSetAgentStateUseCaseProvider,
      Supplier<MimiSetAgentUserIdUseCase<byte[]>> mimiSetAgentUserIdUseCaseProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State>> stateMapperProvider,
      Supplier<Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset>> domainMimiPresetMapperProvider) {
    return new DataSourceModule_BindAtMimiApiFactory(module, mimiDeleteAgentProfileUseCaseProvider, mimiGetIntensityUseCaseProvider, mimiGetStateUseCaseProvider, mimiGetUserIdUseCaseProvider, mimiGetVersionUseCaseProvider, mimiSetAgentIntensityUseCaseProvider, mimiSetAgentPresetUseCaseProvider, mimiSetAgentStateUseCaseProvider, mimiSetAgentUserIdUseCaseProvider, domainStateMapperProvider, stateMapperProvider, domainMimiPresetMapperProvider);
  }

  /**
   * Builds the api from already resolved objects, so code holding concrete dependencies need not
   * wrap them in suppliers. get also routes through here, so both paths share the null check
   * below.
   */
  public static MimiApi bindAtMimiApi(DataSourceModule instance,
      MimiDeleteAgentProfileUseCase<byte[]> mimiDeleteAgentProfileUseCase,
      MimiGetIntensityUseCase<byte[]> mimiGetIntensityUseCase,
      MimiGetStateUseCase<byte[]> mimiGetStateUseCase,
      MimiGetUserIdUseCase<byte[]> mimiGetUserIdUseCase,
      MimiGetVersionUseCase<byte[]> mimiGetVersionUseCase,
      MimiSetAgentIntensityUseCase<byte[]> mimiSetAgentIntensityUseCase,
      MimiSetAgentPresetUseCase<byte[]> mimiSetAgentPresetUseCase,
      MimiSetAgentStateUseCase<byte[]> mimiSetAgentStateUseCase,
      MimiSetAgentUserIdUseCase<byte[]> mimiSetAgentUserIdUseCase,
      Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State> domainStateMapper,
      Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State> stateMapper,
      Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset> domainMimiPresetMapper) {
    // Construction is left entirely to the module, which receives the dependencies in the same
    // order as the parameters here.
    MimiApi api = instance.bindAtMimiApi(mimiDeleteAgentProfileUseCase, mimiGetIntensityUseCase, mimiGetStateUseCase, mimiGetUserIdUseCase, mimiGetVersionUseCase, mimiSetAgentIntensityUseCase, mimiSetAgentPresetUseCase, mimiSetAgentStateUseCase, mimiSetAgentUserIdUseCase, domainStateMapper, stateMapper, domainMimiPresetMapper);
    // Throws a NullPointerException on a null result, so every MimiApi returned by get or by this
    // method is non-null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
