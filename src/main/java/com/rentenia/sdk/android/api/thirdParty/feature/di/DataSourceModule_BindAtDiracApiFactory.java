/*
 * Assembles the DiracApi recorded under the SIMPLEBYTES qualifier. get pulls a byte-array
 * get-state use case, a set-state use case and two State mappers from their suppliers and hands
 * them to DataSourceModule.bindAtDiracApi; a null result is rejected. The two mappers run in
 * opposite directions between the public model State and the thirdParty entity State.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DiracApi;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracGetStateUseCase;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracSetStateUseCase;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataSourceModule_BindAtDiracApiFactory implements Supplier<DiracApi> {
  private final DataSourceModule module;

  /**
   * Get-state use case typed to byte-array payloads, the same payload type as the set-state use
   * case.
   */
  private final Supplier<DiracGetStateUseCase<byte[]>> diracGetStateUseCaseProvider;

  private final Supplier<DiracSetStateUseCase<byte[]>> diracSetStateUseCaseProvider;

  /**
   * Maps the public model State to the thirdParty entity State; the fully qualified name is needed
   * because both types are called State.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State>> domainStateMapperProvider;

  /**
   * Reverse direction: entity State back to the public model State.
   */
  private final Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State>> stateMapperProvider;

  /**
   * Private; create takes the same parameters in the same order. Because the two mappers have
   * different type arguments, swapping them is a compile error rather than a silent mix-up.
   */
  private DataSourceModule_BindAtDiracApiFactory(DataSourceModule module,
      Supplier<DiracGetStateUseCase<byte[]>> diracGetStateUseCaseProvider,
      Supplier<DiracSetStateUseCase<byte[]>> diracSetStateUseCaseProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State>> stateMapperProvider) {
    this.module = module;
    this.diracGetStateUseCaseProvider = diracGetStateUseCaseProvider;
    this.diracSetStateUseCaseProvider = diracSetStateUseCaseProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public DiracApi get() {
    // The four suppliers are queried left to right on every call and the module runs anew each
    // time; nothing is cached in this class.
    return bindAtDiracApi(module, diracGetStateUseCaseProvider.get(), diracSetStateUseCaseProvider.get(), domainStateMapperProvider.get(), stateMapperProvider.get());
  }

  public static DataSourceModule_BindAtDiracApiFactory create(DataSourceModule module,
      Supplier<DiracGetStateUseCase<byte[]>> diracGetStateUseCaseProvider,
      Supplier<DiracSetStateUseCase<byte[]>> diracSetStateUseCaseProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State>> stateMapperProvider) {
    return new DataSourceModule_BindAtDiracApiFactory(module, diracGetStateUseCaseProvider, diracSetStateUseCaseProvider, domainStateMapperProvider, stateMapperProvider);
  }

  /**
   * Proxies {@link DataSourceModule#bindAtDiracApi(DiracGetStateUseCase, DiracSetStateUseCase, Mapper, Mapper)}.
   */
  public static DiracApi bindAtDiracApi(DataSourceModule instance,
      DiracGetStateUseCase<byte[]> diracGetStateUseCase,
      DiracSetStateUseCase<byte[]> diracSetStateUseCase,
      Mapper<State, com.rentenia.sdk.android.api.thirdParty.entity.State> domainStateMapper,
      Mapper<com.rentenia.sdk.android.api.thirdParty.entity.State, State> stateMapper) {
    DiracApi api = instance.bindAtDiracApi(diracGetStateUseCase, diracSetStateUseCase, domainStateMapper, stateMapper);
    // NullPointerException if the module returns no API.
    Preconditions.checkNotNull(api);
    return api;
  }
}
