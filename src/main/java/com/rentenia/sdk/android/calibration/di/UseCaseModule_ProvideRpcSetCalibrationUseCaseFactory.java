/*
 * Creates the protobuf SetCalibrationUseCase under the RPC qualifier for the API scope by passing
 * a GeneratedMessageLite transport and request provider to
 * UseCaseModule.provideRpcSetCalibrationUseCase. create records the module and the suppliers. Each
 * get resolves both suppliers and routes them through the static provideRpcSetCalibrationUseCase,
 * where the use case is checked for null.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.SetCalibrationUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carrying the RPC qualifier, this binding is distinct from the unqualified byte-array set use
 * case even apart from its type argument.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideRpcSetCalibrationUseCaseFactory implements Supplier<SetCalibrationUseCase<GeneratedMessageLite<?, ?>>> {
  // Module whose provideRpcSetCalibrationUseCase builds the value; this class only gathers inputs
  // and checks the output.
  private final UseCaseModule module;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  private UseCaseModule_ProvideRpcSetCalibrationUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  // The transport supplier is read before the request provider supplier, and the module is called
  // again on every invocation.
  @Override
  public SetCalibrationUseCase<GeneratedMessageLite<?, ?>> get() {
    return provideRpcSetCalibrationUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcSetCalibrationUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    return new UseCaseModule_ProvideRpcSetCalibrationUseCaseFactory(module, transportProvider, dataProvider);
  }

  // Stores the module result in a raw local and returns it as the generic type under the
  // suppressed unchecked warning. checkNotNull throws a NullPointerException when that result is
  // null.
  public static SetCalibrationUseCase<GeneratedMessageLite<?, ?>> provideRpcSetCalibrationUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> dataProvider) {
    SetCalibrationUseCase useCase = instance.provideRpcSetCalibrationUseCase(transport, dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
