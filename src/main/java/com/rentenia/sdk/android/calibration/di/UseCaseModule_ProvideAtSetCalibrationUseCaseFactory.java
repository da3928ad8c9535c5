/*
 * Creates the byte-array SetCalibrationUseCase for the API scope by calling
 * UseCaseModule.provideAtSetCalibrationUseCase with a byte[] transport and a byte[] request
 * provider. create records the module and the suppliers. Each get resolves the two suppliers and
 * routes the values through the static provideAtSetCalibrationUseCase, where the use case is
 * checked for null.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.SetCalibrationUseCase;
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
public final class UseCaseModule_ProvideAtSetCalibrationUseCaseFactory implements Supplier<SetCalibrationUseCase<byte[]>> {
  // Module that actually builds the use case. This class only gathers its arguments and checks the
  // result.
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<ICalibrationRequestProvider<byte[]>> dataProvider;

  private UseCaseModule_ProvideAtSetCalibrationUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  // The transport is obtained before the request provider because arguments are evaluated left to
  // right. The module method runs again on every call.
  @Override
  public SetCalibrationUseCase<byte[]> get() {
    return provideAtSetCalibrationUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideAtSetCalibrationUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICalibrationRequestProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtSetCalibrationUseCaseFactory(module, transportProvider, dataProvider);
  }

  // checkNotNull throws a NullPointerException when the module yields null. A non-null use case is
  // returned unchanged.
  public static SetCalibrationUseCase<byte[]> provideAtSetCalibrationUseCase(UseCaseModule instance,
      ITransport<byte[]> transport, ICalibrationRequestProvider<byte[]> dataProvider) {
    SetCalibrationUseCase<byte[]> useCase = instance.provideAtSetCalibrationUseCase(transport, dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
