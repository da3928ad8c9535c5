/*
 * Produces the protobuf ResetCalibrationUseCase bound under the RPC qualifier in the API scope.
 * UseCaseModule.provideRpcResetCalibrationUseCase gets a GeneratedMessageLite transport and
 * request provider. create keeps the module and both suppliers. get fetches one value from each
 * supplier and passes them through the static provideRpcResetCalibrationUseCase, which throws on a
 * null result instead of returning it.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.rentenia.sdk.android.calibration.impl.usecase.ResetCalibrationUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding records the RPC qualifier and the protobuf type, keeping it apart from the
 * byte-array reset use case.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideRpcResetCalibrationUseCaseFactory implements Supplier<ResetCalibrationUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  // Reachable only through create. The module and suppliers are stored as given, without null
  // checks.
  private UseCaseModule_ProvideRpcResetCalibrationUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  // Both suppliers are read on every call, transport first, and the module method runs again; this
  // class keeps no instance.
  @Override
  public ResetCalibrationUseCase<GeneratedMessageLite<?, ?>> get() {
    return provideRpcResetCalibrationUseCase(module, transportProvider.get(), dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcResetCalibrationUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    return new UseCaseModule_ProvideRpcResetCalibrationUseCaseFactory(module, transportProvider, dataProvider);
  }

  // The result goes into a raw-typed local and leaves under the generic return type, which the
  // suppressed unchecked warning allows. A null from the module ends in a NullPointerException
  // from checkNotNull.
  public static ResetCalibrationUseCase<GeneratedMessageLite<?, ?>> provideRpcResetCalibrationUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> dataProvider) {
    ResetCalibrationUseCase useCase = instance.provideRpcResetCalibrationUseCase(transport, dataProvider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
