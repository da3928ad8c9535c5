package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import publication.PublicationManagerApi;

import dagger.internal.Preconditions;

/**
 * Unqualified ApiScope binding with no dependencies. Each get() asks the module again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class ProviderModule_BindPublicationManagerFactory implements Supplier<PublicationManagerApi> {
  private final ProviderModule module;

  private ProviderModule_BindPublicationManagerFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public PublicationManagerApi get() {
    return bindPublicationManager(module);
  }

  public static PublicationManagerApi bindPublicationManager(ProviderModule instance) {
    PublicationManagerApi manager = instance.bindPublicationManager();
    // A null manager is checked here, when it is provided, rather than at first use.
    Preconditions.checkNotNull(manager);
    return manager;
  }

  public static ProviderModule_BindPublicationManagerFactory create(ProviderModule module) {
    return new ProviderModule_BindPublicationManagerFactory(module);
  }
}
