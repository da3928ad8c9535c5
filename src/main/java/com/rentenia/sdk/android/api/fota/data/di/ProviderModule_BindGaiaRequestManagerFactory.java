/*
 * Supplies the Gaia RequestManager from ProviderModule.bindGaiaRequestManager and needs no other
 * dependency. get() and the static bindGaiaRequestManager share one path, and a null manager
 * throws NullPointerException.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.qualcomm.qti.gaiaclient.core.requests.core.RequestManager;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_BindGaiaRequestManagerFactory implements Supplier<RequestManager> {
  private final ProviderModule module;

  private ProviderModule_BindGaiaRequestManagerFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public RequestManager get() {
    // Each call asks the module again, so any single-instance guarantee has to come from the
    // module or the caller.
    return bindGaiaRequestManager(module);
  }

  public static RequestManager bindGaiaRequestManager(ProviderModule instance) {
    RequestManager manager = instance.bindGaiaRequestManager();
    Preconditions.checkNotNull(manager);
    return manager;
  }

  public static ProviderModule_BindGaiaRequestManagerFactory create(ProviderModule module) {
    return new ProviderModule_BindGaiaRequestManagerFactory(module);
  }
}
