/*
 * Exposes GsonModule's Gson binding as a Supplier: each get() calls the module's provideGson()
 * through the static helper and passes on the result after a null check.
 */
package com.rentenia.sdk.android.api.customCommand.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings("KotlinInternal")
public final class GsonModule_ProvideGsonFactory implements Supplier {
  private final GsonModule module;

  private GsonModule_ProvideGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonModule_ProvideGsonFactory create(GsonModule module) {
    return new GsonModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(GsonModule instance) {
    Gson gson = instance.provideGson();
    // A null Gson from the module throws NullPointerException here; whether get() returns one Gson
    // or several depends on the module.
    Preconditions.checkNotNull(gson);
    return gson;
  }
}
