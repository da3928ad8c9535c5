/*
 * Derives the list of ANC AT Command values from an optional Feature by resolving a feature
 * supplier and calling RpcMapperModule.Companion.provideUiSupportedAncAtCommands. It is bound
 * under the RACE and Named qualifiers in ApiScope. Each get() resolves and maps again, with no
 * cached list. A null feature is accepted, but a null list throws a NullPointerException.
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
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "javax.inject.Named"
})
@DaggerGenerated
public final class RpcMapperModule_Companion_ProvideUiSupportedAncAtCommandsFactory implements Supplier {
  // Can yield null, since the Feature cast in get() passes null and the mapping method marks its
  // parameter @Nullable.
  private final Supplier featureProvider;

  private RpcMapperModule_Companion_ProvideUiSupportedAncAtCommandsFactory(
      Supplier featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public List<Command> get() {
    // The List<Command> return type is not enforced on the module's result beyond what its
    // declared signature gives.
    return provideUiSupportedAncAtCommands((Feature) featureProvider.get());
  }

  public static RpcMapperModule_Companion_ProvideUiSupportedAncAtCommandsFactory create(
      Supplier featureProvider) {
    return new RpcMapperModule_Companion_ProvideUiSupportedAncAtCommandsFactory(featureProvider);
  }

  // Only null is rejected, so an empty list, for example from a null feature if the module maps it
  // that way, is returned as is.
  public static List<Command> provideUiSupportedAncAtCommands(@Nullable Feature feature) {
    List<Command> commands = RpcMapperModule.Companion.provideUiSupportedAncAtCommands(feature);
    Preconditions.checkNotNull(commands);
    return commands;
  }
}
