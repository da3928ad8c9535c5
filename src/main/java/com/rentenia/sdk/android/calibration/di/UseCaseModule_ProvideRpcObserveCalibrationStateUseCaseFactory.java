/*
 * Builds the protobuf ObserveCalibrationStateUseCase under the RPC qualifier in the API scope. A
 * GeneratedMessageLite transport and request provider from two suppliers are handed to
 * UseCaseModule.provideRpcObserveCalibrationStateUseCase. create stores the module and the
 * suppliers. get resolves them and forwards the values to the static
 * provideRpcObserveCalibrationStateUseCase, which rejects a null use case before returning it.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.ObserveCalibrationStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The RPC qualifier is recorded here, so this binding is requested with that qualifier, unlike the
 * unqualified byte-array observe use case.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideRpcObserveCalibrationStateUseCaseFactory implements Supplier<ObserveCalibrationStateUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  // Supplies the request provider over protobuf messages that the use case pairs with the
  // transport.
  private final Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  private UseCaseModule_ProvideRpcObserveCalibrationStateUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  // Transport is resolved before the request provider because of left-to-right argument
  // evaluation. Each call asks the module again.
  @Override
  public ObserveCalibrationStateUseCase<GeneratedMessageLite<?, ?>> get() {
    return provideRpcObserveCalibrationStateUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcObserveCalibrationStateUseCaseFactory create(
      UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    return new UseCaseModule_ProvideRpcObserveCalibrationStateUseCaseFactory(module, transportProvider, dataProvider);
  }

  // A raw ObserveCalibrationStateUseCase local receives the module result and is returned as the
  // generic type under the suppressed unchecked warnings. checkNotNull throws a
  // NullPointerException if the module returned null.
  public static ObserveCalibrationStateUseCase<GeneratedMessageLite<?, ?>> provideRpcObserveCalibrationStateUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> dataProvider) {
    ObserveCalibrationStateUseCase useCase = instance.provideRpcObserveCalibrationStateUseCase(transport, dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
