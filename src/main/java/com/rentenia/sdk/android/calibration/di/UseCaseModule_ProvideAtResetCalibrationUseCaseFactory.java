/*
 * Produces the byte-array ResetCalibrationUseCase for the API scope. The module's
 * provideAtResetCalibrationUseCase receives a transport and a request provider, both typed on
 * byte[]. create keeps the module and the two suppliers. get fetches both inputs and passes them
 * through the static provideAtResetCalibrationUseCase, which refuses a null use case.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.ResetCalibrationUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries no qualifier, so this binding is found by its byte[] reset use-case type.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideAtResetCalibrationUseCaseFactory implements Supplier<ResetCalibrationUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<ICalibrationRequestProvider<byte[]>> dataProvider;

  // The constructor is private, so create is the only way to obtain an instance. Arguments are
  // stored without checks.
  private UseCaseModule_ProvideAtResetCalibrationUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public ResetCalibrationUseCase<byte[]> get() {
    return provideAtResetCalibrationUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideAtResetCalibrationUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtResetCalibrationUseCaseFactory(module, transportProvider, dataProvider);
  }

  // The module builds the use case; checkNotNull then throws a NullPointerException if it returned
  // null, otherwise the same object is returned.
  public static ResetCalibrationUseCase<byte[]> provideAtResetCalibrationUseCase(UseCaseModule instance,
      ITransport<byte[]> transport, ICalibrationRequestProvider<byte[]> dataProvider) {
    ResetCalibrationUseCase<byte[]> useCase = instance.provideAtResetCalibrationUseCase(transport, dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
