/*
 * Supplies the Gaia PublicationManager from ProviderModule.bindPublicationManager and needs no
 * other dependency. get() and the static bindPublicationManager share one path, and a null manager
 * throws NullPointerException.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_BindPublicationManagerFactory implements Supplier<PublicationManager> {
  private final ProviderModule module;

  private ProviderModule_BindPublicationManagerFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public PublicationManager get() {
    // Each call asks the module again, so any single-instance guarantee has to come from the
    // module or the caller.
    return bindPublicationManager(module);
  }

  public static PublicationManager bindPublicationManager(ProviderModule instance) {
    PublicationManager manager = instance.bindPublicationManager();
    Preconditions.checkNotNull(manager);
    return manager;
  }

  public static ProviderModule_BindPublicationManagerFactory create(ProviderModule module) {
    return new ProviderModule_BindPublicationManagerFactory(module);
  }
}
