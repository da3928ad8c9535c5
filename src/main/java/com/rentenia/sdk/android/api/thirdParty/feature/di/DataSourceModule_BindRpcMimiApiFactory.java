/*
 * Supplies the MimiApi tagged with the RPC qualifier by passing nine Mimi use cases and three
 * mappers to DataSourceModule.bindRpcMimiApi. create builds the factory once from the module and
 * twelve suppliers. Each later get call takes one value from every supplier and hands them all on.
 * The static bindRpcMimiApi makes the module call and rejects a null result, so code that already
 * holds the resolved values can use it without a factory instance. The factory keeps no result of
 * its own, so each get call asks the module again.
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
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the ApiScope scope and the RPC qualifier by name only; this class never caches its
 * result, so any reuse within ApiScope does not happen here.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class DataSourceModule_BindRpcMimiApiFactory implements Supplier<MimiApi> {
  /**
   * Kept as an instance because bindRpcMimiApi is called on the module object, not statically.
   */
  private final DataSourceModule module;

  /**
   * The constructor stores these suppliers without calling them; get calls each one exactly once,
   * in the order the fields are declared.
   */
  private final Supplier<MimiDeleteAgentProfileUseCase> mimiDeleteAgentProfileUseCaseProvider;

  private final Supplier<MimiGetIntensityUseCase> mimiGetIntensityUseCaseProvider;

  private final Supplier<MimiGetStateUseCase> mimiGetStateUseCaseProvider;

  private final Supplier<MimiGetUserIdUseCase> mimiGetUserIdUseCaseProvider;

  private final Supplier<MimiGetVersionUseCase> mimiGetVersionUseCaseProvider;

  private final Supplier<MimiSetAgentIntensityUseCase> mimiSetAgentIntensityUseCaseProvider;

  private final Supplier<MimiSetAgentPresetUseCase> mimiSetAgentPresetUseCaseProvider;

  private final Supplier<MimiSetAgentStateUseCase> mimiSetAgentStateUseCaseProvider;

  private final Supplier<MimiSetAgentUserIdUseCase> mimiSetAgentUserIdUseCaseProvider;

  /**
   * The three mapper suppliers are raw Mapper types; only the parameters of the static
   * bindRpcMimiApi give them their type arguments.
   */
  private final Supplier<Mapper> domainStateMapperProvider;

  private final Supplier<Mapper> stateMapperProvider;

  private final Supplier<Mapper> domainMimiPresetMapperProvider;

  /**
   * Private, so instances come only from create; it only copies references, so building the
   * factory creates no use case or mapper.
   */
  private DataSourceModule_BindRpcMimiApiFactory(DataSourceModule module,
      Supplier<MimiDeleteAgentProfileUseCase> mimiDeleteAgentProfileUseCaseProvider,
      Supplier<MimiGetIntensityUseCase> mimiGetIntensityUseCaseProvider,
      Supplier<MimiGetStateUseCase> mimiGetStateUseCaseProvider,
      Supplier<MimiGetUserIdUseCase> mimiGetUserIdUseCaseProvider,
      Supplier<MimiGetVersionUseCase> mimiGetVersionUseCaseProvider,
      Supplier<MimiSetAgentIntensityUseCase> mimiSetAgentIntensityUseCaseProvider,
      Supplier<MimiSetAgentPresetUseCase> mimiSetAgentPresetUseCaseProvider,
      Supplier<MimiSetAgentStateUseCase> mimiSetAgentStateUseCaseProvider,
      Supplier<MimiSetAgentUserIdUseCase> mimiSetAgentUserIdUseCaseProvider,
      Supplier<Mapper> domainStateMapperProvider, Supplier<Mapper> stateMapperProvider,
      Supplier<Mapper> domainMimiPresetMapperProvider) {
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
   * Java evaluates the twelve supplier calls left to right before delegating, so if one supplier
   * throws, the suppliers after it are not reached and the module is never called.
   */
  @Override
  public MimiApi get() {
    return bindRpcMimiApi(module, mimiDeleteAgentProfileUseCaseProvider.get(), mimiGetIntensityUseCaseProvider.get(), mimiGetStateUseCaseProvider.get(), mimiGetUserIdUseCaseProvider.get(), mimiGetVersionUseCaseProvider.get(), mimiSetAgentIntensityUseCaseProvider.get(), mimiSetAgentPresetUseCaseProvider.get(), mimiSetAgentStateUseCaseProvider.get(), mimiSetAgentUserIdUseCaseProvider.get(), domainStateMapperProvider.get(), stateMapperProvider.get(), domainMimiPresetMapperProvider.get());
  }

  /**
   * No argument is checked here, so a null supplier or module shows up later as a
   * NullPointerException on the first get call, not at creation.
   */
  public static DataSourceModule_BindRpcMimiApiFactory create(DataSourceModule module,
      Supplier<MimiDeleteAgentProfileUseCase> mimiDeleteAgentProfileUseCaseProvider,
      Supplier<MimiGetIntensityUseCase> mimiGetIntensityUseCaseProvider,
      Supplier<MimiGetStateUseCase> mimiGetStateUseCaseProvider,
      Supplier<MimiGetUserIdUseCase> mimiGetUserIdUseCaseProvider,
      Supplier<MimiGetVersionUseCase> mimiGetVersionUseCaseProvider,
      Supplier<MimiSetAgentIntensityUseCase> mimiSetAgentIntensityUseCaseProvider,
      Supplier<MimiSetAgentPresetUseCase> mimiSetAgentPresetUseCaseProvider,
      Supplier<MimiSetAgentStateUseCase> mimiSetAgentStateUseCaseProvider,
      Supplier<MimiSetAgentUserIdUseCase> mimiSetAgentUserIdUseCaseProvider,
      Supplier<Mapper> domainStateMapperProvider, Supplier<Mapper> stateMapperProvider,
      Supplier<Mapper> domainMimiPresetMapperProvider) {
    return new DataSourceModule_BindRpcMimiApiFactory(module, mimiDeleteAgentProfileUseCaseProvider, mimiGetIntensityUseCaseProvider, mimiGetStateUseCaseProvider, mimiGetUserIdUseCaseProvider, mimiGetVersionUseCaseProvider, mimiSetAgentIntensityUseCaseProvider, mimiSetAgentPresetUseCaseProvider, mimiSetAgentStateUseCaseProvider, mimiSetAgentUserIdUseCaseProvider, domainStateMapperProvider, stateMapperProvider, domainMimiPresetMapperProvider);
  }

  /**
   * Every use case has GeneratedMessageLite<?, ?> as its type argument. The first two mappers pair
   * model.common State with entity State, the second in the reverse order. The third pairs
   * model.mimi MimiPreset with entity MimiPreset. These type arguments are erased at runtime,
   * which is why get can pass the raw supplier values straight in.
   */
  public static MimiApi bindRpcMimiApi(DataSourceModule instance,
      MimiDeleteAgentProfileUseCase<GeneratedMessageLite<?, ?>> mimiDeleteAgentProfileUseCase,
      MimiGetIntensityUseCase<GeneratedMessageLite<?, ?>> mimiGetIntensityUseCase,
      MimiGetStateUseCase<GeneratedMessageLite<?, ?>> mimiGetStateUseCase,
      MimiGetUserIdUseCase<GeneratedMessageLite<?, ?>> mimiGetUserIdUseCase,
      MimiGetVersionUseCase<GeneratedMessageLite<?, ?>> mimiGetVersionUseCase,
      MimiSetAgentIntensityUseCase<GeneratedMessageLite<?, ?>> mimiSetAgentIntensityUseCase,
      MimiSetAgentPresetUseCase<GeneratedMessageLite<?, ?>> mimiSetAgentPresetUseCase,
      MimiSetAgentStateUseCase<GeneratedMessageLite<?, ?>> mimiSetAgentStateUseCase,
      MimiSetAgentUserIdUseCase<GeneratedMessageLite<?, ?>> mimiSetAgentUserIdUseCase,
      Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State> domainStateMapper,
      Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State> stateMapper,
      Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset> domainMimiPresetMapper) {
    // Forwards the twelve values in the order they were received; how they are combined into a
    // MimiApi is left entirely to the module.
    MimiApi api = instance.bindRpcMimiApi(mimiDeleteAgentProfileUseCase, mimiGetIntensityUseCase, mimiGetStateUseCase, mimiGetUserIdUseCase, mimiGetVersionUseCase, mimiSetAgentIntensityUseCase, mimiSetAgentPresetUseCase, mimiSetAgentStateUseCase, mimiSetAgentUserIdUseCase, domainStateMapper, stateMapper, domainMimiPresetMapper);
    // If the module returns null, checkNotNull throws a NullPointerException, so neither this
    // method nor get ever returns null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
