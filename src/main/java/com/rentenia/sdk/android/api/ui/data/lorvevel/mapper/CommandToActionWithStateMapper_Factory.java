/*
 * Supplies CommandToActionWithStateMapper instances; the mapper takes no dependencies, so the
 * factory has no fields.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommandToActionWithStateMapper_Factory implements Supplier<CommandToActionWithStateMapper> {
  @Override
  public CommandToActionWithStateMapper get() {
    return newInstance();
  }

  public static CommandToActionWithStateMapper_Factory create() {
    // Returns the one factory held by InstanceHolder, which the JVM creates when the holder class
    // is first initialized; get() still builds a new mapper on every call.
    return InstanceHolder.INSTANCE;
  }

  public static CommandToActionWithStateMapper newInstance() {
    return new CommandToActionWithStateMapper();
  }

  public static final class InstanceHolder {
    static final CommandToActionWithStateMapper_Factory INSTANCE = new CommandToActionWithStateMapper_Factory();

    private InstanceHolder() {}
  }
}
