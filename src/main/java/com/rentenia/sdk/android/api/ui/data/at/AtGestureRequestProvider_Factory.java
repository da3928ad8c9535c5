/*
 * Dagger factory that builds AtGestureRequestProvider from a supplier of HEventsEnumAtMapper.
 * create wraps that supplier, each get asks it for a mapper and hands it to newInstance, and
 * newInstance can also be called directly with a mapper already in hand.
 */
package com.rentenia.sdk.android.api.ui.data.at;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.data.at.mapper.HEventsEnumAtMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtGestureRequestProvider_Factory implements Supplier<AtGestureRequestProvider> {
  private final Supplier<HEventsEnumAtMapper> heventsEnumAtMapperProvider;

  // Private, so the only way to build this factory is through create.
  private AtGestureRequestProvider_Factory(
      Supplier<HEventsEnumAtMapper> heventsEnumAtMapperProvider) {
    this.heventsEnumAtMapperProvider = heventsEnumAtMapperProvider;
  }

  @Override
  public AtGestureRequestProvider get() {
    // The supplier is consulted on every call, so whether providers share one mapper depends on
    // what that supplier returns.
    return newInstance(heventsEnumAtMapperProvider.get());
  }

  public static AtGestureRequestProvider_Factory create(
      Supplier<HEventsEnumAtMapper> heventsEnumAtMapperProvider) {
    return new AtGestureRequestProvider_Factory(heventsEnumAtMapperProvider);
  }

  public static AtGestureRequestProvider newInstance(
      HEventsEnumAtMapper hEventsEnumAtMapper) {
    return new AtGestureRequestProvider(hEventsEnumAtMapper);
  }
}
