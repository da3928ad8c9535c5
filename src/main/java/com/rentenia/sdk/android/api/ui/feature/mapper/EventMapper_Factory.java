/*
 * Supplies EventMapper objects for dependency injection: create() hands out one shared factory,
 * and each get() builds a new EventMapper through newInstance().
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventMapper_Factory implements Supplier {
  @Override
  public EventMapper get() {
    return newInstance();
  }

  public static EventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventMapper newInstance() {
    return new EventMapper();
  }

  // The JVM creates INSTANCE only when create() first loads this holder, and class initialisation
  // makes that thread-safe.
  private static final class InstanceHolder {
    static final EventMapper_Factory INSTANCE = new EventMapper_Factory();

    private InstanceHolder() {
    }
  }
}
