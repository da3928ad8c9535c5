/*
 * Turns an optional Feature into a list of Command by resolving a feature supplier and passing the
 * value to RpcMapperModule.Companion.provide. Each get() resolves the supplier and maps again,
 * with no cached list. A null feature is allowed, but a null list result throws a
 * NullPointerException.
 */
package com.rentenia.sdk.android.api.ui.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.ui.domain.entity.Command;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RpcMapperModule_Companion_ProvideFactory implements Supplier {
  private final Supplier featureProvider;

  private RpcMapperModule_Companion_ProvideFactory(Supplier featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public List<Command> get() {
    return provide((Feature) featureProvider.get());
  }

  public static RpcMapperModule_Companion_ProvideFactory create(
      Supplier featureProvider) {
    return new RpcMapperModule_Companion_ProvideFactory(featureProvider);
  }

  /**
   * For example, a null feature goes straight to the module method; an empty list returned from it
   * passes the check, while null does not.
   */
  public static List<Command> provide(@Nullable Feature feature) {
    List<Command> commands = RpcMapperModule.Companion.provide(feature);
    Preconditions.checkNotNull(commands);
    return commands;
  }
}
