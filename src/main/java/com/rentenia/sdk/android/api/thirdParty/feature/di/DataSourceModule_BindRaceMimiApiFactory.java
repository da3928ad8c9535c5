/*
 * Supplies a MimiApi under the RACE qualifier by resolving seventeen suppliers on each get call
 * and passing the results, in a fixed order, to DataSourceModule.bindRaceMimiApi. The first twelve
 * dependencies match the SIMPLEBYTES factory: nine Mimi use cases plus three State and MimiPreset
 * mappers. Five partner use cases follow them, covering user id, state, intensity, preset and
 * profile deletion, and all use cases are typed on byte[]. create stores the suppliers without
 * calling them, so nothing is built until get. The static bindRaceMimiApi accepts already-built
 * objects and throws if the module returns null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.MimiApi;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.model.mimi.MimiPreset;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeletePartnerProfileUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerIntensityUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerPresetUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerUserIdUseCase;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier string separates this MimiApi binding from the SIMPLEBYTES and MOCK ones of the
 * same module. The class only records it and the scope; it applies neither and keeps no instance
 * between calls.
 */
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
public final class DataSourceModule_BindRaceMimiApiFactory implements Supplier<MimiApi> {
  /**
   * Module whose bindRaceMimiApi method builds the api; it is kept so get can forward it with the
   * resolved dependencies.
   */
  private final DataSourceModule module;

  /**
   * The twelve fields from here through domainMimiPresetMapperProvider hold the same supplier
   * types, in the same order, as the SIMPLEBYTES factory.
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
   * Its type arguments run from the common State to the thirdParty entity State, the reverse of
   * stateMapperProvider. Swapping the two fails to compile rather than silently passing the wrong
   * mapper.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State>> domainStateMapperProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State>> stateMapperProvider;

  /**
   * Pairs the model MimiPreset with the thirdParty entity MimiPreset; unlike State, only one
   * preset mapper is among the dependencies.
   */
  private final Supplier<Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset>> domainMimiPresetMapperProvider;

  /**
   * Partner suppliers use a different order from the agent ones, with user id first and profile
   * deletion last, and every parameter list in this class repeats that order. Because each
   * position has a distinct type, a misplaced argument fails to compile.
   */
  private final Supplier<MimiSetPartnerUserIdUseCase<byte[]>> mimiSetPartnerUserIdUseCaseProvider;

  private final Supplier<MimiSetPartnerStateUseCase<byte[]>> mimiSetPartnerStateUseCaseProvider;

  private final Supplier<MimiSetPartnerIntensityUseCase<byte[]>> mimiSetPartnerIntensityUseCaseProvider;

  private final Supplier<MimiSetPartnerPresetUseCase<byte[]>> mimiSetPartnerPresetUseCaseProvider;

  /**
   * The only partner dependency that deletes rather than sets; it is the last argument in the
   * constructor, create, get and bindRaceMimiApi alike.
   */
  private final Supplier<MimiDeletePartnerProfileUseCase<byte[]>> mimiDeletePartnerProfileUseCaseProvider;

  /**
   * Private, so create is the only way in. It stores all seventeen references without checking or
   * calling any of them.
   */
  private DataSourceModule_BindRaceMimiApiFactory(DataSourceModule module,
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
      Supplier<Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset>> domainMimiPresetMapperProvider,
      Supplier<MimiSetPartnerUserIdUseCase<byte[]>> mimiSetPartnerUserIdUseCaseProvider,
      Supplier<MimiSetPartnerStateUseCase<byte[]>> mimiSetPartnerStateUseCaseProvider,
      Supplier<MimiSetPartnerIntensityUseCase<byte[]>> mimiSetPartnerIntensityUseCaseProvider,
      Supplier<MimiSetPartnerPresetUseCase<byte[]>> mimiSetPartnerPresetUseCaseProvider,
      Supplier<MimiDeletePartnerProfileUseCase<byte[]>> mimiDeletePartnerProfileUseCaseProvider) {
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
    // Partner suppliers are assigned last, matching their place after the shared twelve in every
    // parameter list.
    this.mimiSetPartnerUserIdUseCaseProvider = mimiSetPartnerUserIdUseCaseProvider;
    this.mimiSetPartnerStateUseCaseProvider = mimiSetPartnerStateUseCaseProvider;
    this.mimiSetPartnerIntensityUseCaseProvider = mimiSetPartnerIntensityUseCaseProvider;
    this.mimiSetPartnerPresetUseCaseProvider = mimiSetPartnerPresetUseCaseProvider;
    this.mimiDeletePartnerProfileUseCaseProvider = mimiDeletePartnerProfileUseCaseProvider;
  }

  /**
   * Resolves all seventeen suppliers left to right in argument order before the module is called;
   * if any supplier throws, the module is never reached. Nothing is cached, so each call repeats
   * every lookup and reaches the module again.
   */
  @Override
  public MimiApi get() {
    return bindRaceMimiApi(module, mimiDeleteAgentProfileUseCaseProvider.get(), mimiGetIntensityUseCaseProvider.get(), mimiGetStateUseCaseProvider.get(), mimiGetUserIdUseCaseProvider.get(), mimiGetVersionUseCaseProvider.get(), mimiSetAgentIntensityUseCaseProvider.get(), mimiSetAgentPresetUseCaseProvider.get(), mimiSetAgentStateUseCaseProvider.get(), mimiSetAgentUserIdUseCaseProvider.get(), domainStateMapperProvider.get(), stateMapperProvider.get(), domainMimiPresetMapperProvider.get(), mimiSetPartnerUserIdUseCaseProvider.get(), mimiSetPartnerStateUseCaseProvider.get(), mimiSetPartnerIntensityUseCaseProvider.get(), mimiSetPartnerPresetUseCaseProvider.get(), mimiDeletePartnerProfileUseCaseProvider.get());
  }

  /**
   * Passes its arguments straight to the private constructor in the same order; no supplier is
   * invoked here.
   */
  public static DataSourceModule_BindRaceMimiApiFactory create(DataSourceModule module,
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
      Supplier<Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset>> domainMimiPresetMapperProvider,
      Supplier<MimiSetPartnerUserIdUseCase<byte[]>> mimiSetPartnerUserIdUseCaseProvider,
      Supplier<MimiSetPartnerStateUseCase<byte[]>> mimiSetPartnerStateUseCaseProvider,
      Supplier<MimiSetPartnerIntensityUseCase<byte[]>> mimiSetPartnerIntensityUseCaseProvider,
      Supplier<MimiSetPartnerPresetUseCase<byte[]>> mimiSetPartnerPresetUseCaseProvider,
      Supplier<MimiDeletePartnerProfileUseCase<byte[]>> mimiDeletePartnerProfileUseCaseProvider) {
    return new DataSourceModule_BindRaceMimiApiFactory(module, mimiDeleteAgentProfileUseCaseProvider, mimiGetIntensityUseCaseProvider, mimiGetStateUseCaseProvider, mimiGetUserIdUseCaseProvider, mimiGetVersionUseCaseProvider, mimiSetAgentIntensityUseCaseProvider, mimiSetAgentPresetUseCaseProvider, mimiSetAgentStateUseCaseProvider, mimiSetAgentUserIdUseCaseProvider, domainStateMapperProvider, stateMapperProvider, domainMimiPresetMapperProvider, mimiSetPartnerUserIdUseCaseProvider, mimiSetPartnerStateUseCaseProvider, mimiSetPartnerIntensityUseCaseProvider, mimiSetPartnerPresetUseCaseProvider, mimiDeletePartnerProfileUseCaseProvider);
  }

  /**
   * Lets callers that already hold all seventeen objects build the api without suppliers. get also
   * routes through here, so both paths share the null check.
   */
  public static MimiApi bindRaceMimiApi(DataSourceModule instance,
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
      Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset> domainMimiPresetMapper,
      MimiSetPartnerUserIdUseCase<byte[]> mimiSetPartnerUserIdUseCase,
      MimiSetPartnerStateUseCase<byte[]> mimiSetPartnerStateUseCase,
      MimiSetPartnerIntensityUseCase<byte[]> mimiSetPartnerIntensityUseCase,
      MimiSetPartnerPresetUseCase<byte[]> mimiSetPartnerPresetUseCase,
      MimiDeletePartnerProfileUseCase<byte[]> mimiDeletePartnerProfileUseCase) {
    // The module owns all construction logic and receives the dependencies in the same order as
    // the parameters above.
    MimiApi api = instance.bindRaceMimiApi(mimiDeleteAgentProfileUseCase, mimiGetIntensityUseCase, mimiGetStateUseCase, mimiGetUserIdUseCase, mimiGetVersionUseCase, mimiSetAgentIntensityUseCase, mimiSetAgentPresetUseCase, mimiSetAgentStateUseCase, mimiSetAgentUserIdUseCase, domainStateMapper, stateMapper, domainMimiPresetMapper, mimiSetPartnerUserIdUseCase, mimiSetPartnerStateUseCase, mimiSetPartnerIntensityUseCase, mimiSetPartnerPresetUseCase, mimiDeletePartnerProfileUseCase);
    // Throws a NullPointerException on a null result, so a MimiApi obtained through this factory
    // is never null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
