/*
 * Builds the ObserveCalibrationStateUseCase over byte-array payloads for the API scope. The
 * module's provideAtObserveCalibrationStateUseCase receives a byte-array transport and a
 * byte-array request provider. create captures the module together with suppliers for both inputs.
 * get resolves the suppliers and hands the results to the static
 * provideAtObserveCalibrationStateUseCase, which verifies the use case is non-null before
 * returning it.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.ObserveCalibrationStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideAtObserveCalibrationStateUseCaseFactory implements Supplier<ObserveCalibrationStateUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  // Gives the request provider that is paired with the transport. Both are typed on byte[],
  // matching the use case this class returns.
  private final Supplier<ICalibrationRequestProvider<byte[]>> dataProvider;

  private UseCaseModule_ProvideAtObserveCalibrationStateUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  // The suppliers are read in argument order, transport first, and the module is called anew on
  // every invocation. Any reuse of instances is left to the suppliers and the module.
  @Override
  public ObserveCalibrationStateUseCase<byte[]> get() {
    return provideAtObserveCalibrationStateUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideAtObserveCalibrationStateUseCaseFactory create(
      UseCaseModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtObserveCalibrationStateUseCaseFactory(module, transportProvider, dataProvider);
  }

  // Delegates straight to the module and turns a null result into a NullPointerException through
  // checkNotNull, so a missing binding fails at lookup time.
  public static ObserveCalibrationStateUseCase<byte[]> provideAtObserveCalibrationStateUseCase(
      UseCaseModule instance, ITransport<byte[]> transport,
      ICalibrationRequestProvider<byte[]> dataProvider) {
    ObserveCalibrationStateUseCase<byte[]> useCase = instance.provideAtObserveCalibrationStateUseCase(transport,
        dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
