/*
 * Builds the GetCalibrationUseCase that carries protobuf GeneratedMessageLite messages, bound
 * under the RPC qualifier in the API scope. UseCaseModule.provideRpcGetCalibrationUseCase receives
 * a protobuf transport and a protobuf request provider. create saves the module and the two
 * suppliers. get pulls a value from each supplier and forwards them to the static
 * provideRpcGetCalibrationUseCase, which fails on a null result.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.GetCalibrationUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The RPC qualifier recorded with this binding, together with the protobuf type argument,
 * separates it from the byte-array get use case.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideRpcGetCalibrationUseCaseFactory implements Supplier<GetCalibrationUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  private UseCaseModule_ProvideRpcGetCalibrationUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  // Reads the transport supplier, then the request provider supplier, and calls the module every
  // time. No result is cached in this class.
  @Override
  public GetCalibrationUseCase<GeneratedMessageLite<?, ?>> get() {
    return provideRpcGetCalibrationUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcGetCalibrationUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    return new UseCaseModule_ProvideRpcGetCalibrationUseCaseFactory(module, transportProvider, dataProvider);
  }

  // The use case is held in a raw-typed local and returned under the generic type, relying on the
  // unchecked and rawtypes warnings suppressed above. A null from the module throws a
  // NullPointerException through checkNotNull.
  public static GetCalibrationUseCase<GeneratedMessageLite<?, ?>> provideRpcGetCalibrationUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> dataProvider) {
    GetCalibrationUseCase useCase = instance.provideRpcGetCalibrationUseCase(transport, dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
