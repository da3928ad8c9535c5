/*
 * Supplies DomainCommandMapper instances built around a List of Command taken from a supplier. The
 * list is fetched on every get() call and passed straight to the constructor, so each mapper
 * receives whatever list the supplier returns at that moment.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.domain.entity.Command;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainCommandMapper_Factory implements Supplier<DomainCommandMapper> {
  /**
   * Because this factory needs a supplier, create returns a new factory each time rather than a
   * single held instance.
   */
  private final Supplier<List<Command>> supportedAncAtCommandsProvider;

  private DomainCommandMapper_Factory(
      Supplier<List<Command>> supportedAncAtCommandsProvider) {
    this.supportedAncAtCommandsProvider = supportedAncAtCommandsProvider;
  }

  @Override
  public DomainCommandMapper get() {
    return newInstance(supportedAncAtCommandsProvider.get());
  }

  public static DomainCommandMapper_Factory create(
      Supplier<List<Command>> supportedAncAtCommandsProvider) {
    return new DomainCommandMapper_Factory(supportedAncAtCommandsProvider);
  }

  /**
   * Builds a mapper directly from a ready list, without a supplier.
   */
  public static DomainCommandMapper newInstance(List<Command> supportedAncAtCommands) {
    return new DomainCommandMapper(supportedAncAtCommands);
  }
}
