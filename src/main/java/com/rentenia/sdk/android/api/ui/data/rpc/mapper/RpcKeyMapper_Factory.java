/*
 * Builds RpcKeyMapper objects from a UiKeymapAttribute. The factory keeps a supplier for the
 * keymap, and each get() reads a keymap from it and constructs a new mapper with it.
 */
package com.rentenia.sdk.android.api.ui.data.rpc.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.attribute.UiKeymapAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RpcKeyMapper_Factory implements Supplier<RpcKeyMapper> {
  private final Supplier<UiKeymapAttribute> keymapProvider;

  @Override
  public RpcKeyMapper get() {
    // The keymap is fetched at get() time, not when the factory is created, so each mapper
    // reflects the supplier's value at the moment it is built.
    return newInstance(keymapProvider.get());
  }

  private RpcKeyMapper_Factory(Supplier<UiKeymapAttribute> keymapProvider) {
    this.keymapProvider = keymapProvider;
  }

  public static RpcKeyMapper_Factory create(Supplier<UiKeymapAttribute> keymapProvider) {
    return new RpcKeyMapper_Factory(keymapProvider);
  }

  public static RpcKeyMapper newInstance(UiKeymapAttribute keymap) {
    return new RpcKeyMapper(keymap);
  }
}
