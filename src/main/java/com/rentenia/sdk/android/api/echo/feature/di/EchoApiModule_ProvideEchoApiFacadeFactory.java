/*
 * Supplies the public EchoApi facade by passing the internal echo API and the SchedulerProvider,
 * taken from two suppliers, to EchoApiModule.provideEchoApiFacade. get() resolves both suppliers
 * on every call and forwards to the static provideEchoApiFacade, which rejects a null result. In
 * DaggerEchoComponent this factory sits at the top of the chain and backs getEchoApi.
 */
package com.rentenia.sdk.android.api.echo.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.echo.feature.api.InternalEchoApi;
import com.rentenia.sdk.android.api.external.EchoApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EchoApiModule_ProvideEchoApiFacadeFactory implements Supplier {
  private final EchoApiModule module;

  private final Supplier echoApiProvider;

  private final Supplier schedulerProvider;

  private EchoApiModule_ProvideEchoApiFacadeFactory(EchoApiModule module,
      Supplier echoApiProvider,
      Supplier schedulerProvider) {
    this.module = module;
    this.echoApiProvider = echoApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EchoApi get() {
    // The raw suppliers force these casts. The echo API supplier must yield an InternalEchoApi and
    // the scheduler supplier a SchedulerProvider, or ClassCastException is thrown.
    return provideEchoApiFacade(module, (InternalEchoApi) echoApiProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static EchoApiModule_ProvideEchoApiFacadeFactory create(EchoApiModule module,
      Supplier echoApiProvider,
      Supplier schedulerProvider) {
    return new EchoApiModule_ProvideEchoApiFacadeFactory(module, echoApiProvider, schedulerProvider);
  }

  public static EchoApi provideEchoApiFacade(EchoApiModule instance, InternalEchoApi echoApi,
      SchedulerProvider scheduler) {
    EchoApi facade = instance.provideEchoApiFacade(echoApi, scheduler);
    // This throws NullPointerException if the module returns null, so a null facade never reaches
    // callers.
    Preconditions.checkNotNull(facade);
    return facade;
  }
}
