/*
 * Builds the GetCalibrationUseCase that works on byte-array payloads for the API scope by passing
 * a byte-array ITransport and a byte-array ICalibrationRequestProvider to
 * UseCaseModule.provideAtGetCalibrationUseCase. create stores the module and the two suppliers.
 * get pulls one value from each supplier and forwards them to the static
 * provideAtGetCalibrationUseCase, which rejects a null result.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.GetCalibrationUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is recorded, unlike the RPC use-case factories, so the binding key is the byte[]
 * use-case type alone.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideAtGetCalibrationUseCaseFactory implements Supplier<GetCalibrationUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<ICalibrationRequestProvider<byte[]>> dataProvider;

  private UseCaseModule_ProvideAtGetCalibrationUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  // Each call reads the transport supplier, then the request provider supplier, and calls the
  // module again. No use case is kept between calls.
  @Override
  public GetCalibrationUseCase<byte[]> get() {
    return provideAtGetCalibrationUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideAtGetCalibrationUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtGetCalibrationUseCaseFactory(module, transportProvider, dataProvider);
  }

  // A null use case from the module makes checkNotNull throw a NullPointerException, so callers
  // never receive null.
  public static GetCalibrationUseCase<byte[]> provideAtGetCalibrationUseCase(
      UseCaseModule instance, ITransport<byte[]> transport,
      ICalibrationRequestProvider<byte[]> dataProvider) {
    GetCalibrationUseCase<byte[]> useCase = instance.provideAtGetCalibrationUseCase(transport, dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
