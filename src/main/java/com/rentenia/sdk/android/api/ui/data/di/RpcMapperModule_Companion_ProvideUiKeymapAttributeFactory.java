/*
 * Derives a UiKeymapAttribute from an optional Feature. The feature supplier is resolved on each
 * get() and its value is handed to RpcMapperModule.Companion.provideUiKeymapAttribute. The feature
 * may be null, but the returned attribute may not: a null result throws a NullPointerException.
 */
package com.rentenia.sdk.android.api.ui.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RpcMapperModule_Companion_ProvideUiKeymapAttributeFactory implements Supplier {
  private final Supplier featureProvider;

  private RpcMapperModule_Companion_ProvideUiKeymapAttributeFactory(
      Supplier featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public UiKeymapAttribute get() {
    // Nothing is stored between calls, so repeated get() calls resolve the feature and build the
    // attribute each time.
    return provideUiKeymapAttribute((Feature) featureProvider.get());
  }

  public static RpcMapperModule_Companion_ProvideUiKeymapAttributeFactory create(
      Supplier featureProvider) {
    return new RpcMapperModule_Companion_ProvideUiKeymapAttributeFactory(featureProvider);
  }

  /**
   * Can be used directly with a feature value or null, skipping the supplier; the non-null rule on
   * the attribute still applies.
   */
  public static UiKeymapAttribute provideUiKeymapAttribute(@Nullable Feature feature) {
    UiKeymapAttribute attribute = RpcMapperModule.Companion.provideUiKeymapAttribute(feature);
    Preconditions.checkNotNull(attribute);
    return attribute;
  }
}
