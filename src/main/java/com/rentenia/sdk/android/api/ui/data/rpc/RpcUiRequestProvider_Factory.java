/*
 * Builds RpcUiRequestProvider objects from three string mappers, one each for Command, Keyword and
 * Key values. The factory stores a supplier for each. Every get() asks all three suppliers, in
 * field order, and passes the results to newInstance(), which calls the constructor with the same
 * argument order.
 */
package com.rentenia.sdk.android.api.ui.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.domain.entity.Command;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RpcUiRequestProvider_Factory implements Supplier<RpcUiRequestProvider> {
  /**
   * Yields the mapper from Command to String; it goes first in the constructor's argument list.
   */
  private final Supplier<Mapper<Command, String>> commandEnumRpcMapperProvider;

  /**
   * Yields the mapper from Keyword to String, the second constructor argument.
   */
  private final Supplier<Mapper<Keyword, String>> keywordEnumAtMapperProvider;

  /**
   * Yields the mapper from Key to String, the third constructor argument.
   */
  private final Supplier<Mapper<Key, String>> rpcKeyMapperProvider;

  @Override
  public RpcUiRequestProvider get() {
    // Because the three mappers have different type arguments, passing them in the wrong order
    // fails to compile rather than silently swapping them.
    return newInstance(commandEnumRpcMapperProvider.get(), keywordEnumAtMapperProvider.get(), rpcKeyMapperProvider.get());
  }

  private RpcUiRequestProvider_Factory(
      Supplier<Mapper<Command, String>> commandEnumRpcMapperProvider,
      Supplier<Mapper<Keyword, String>> keywordEnumAtMapperProvider,
      Supplier<Mapper<Key, String>> rpcKeyMapperProvider) {
    this.commandEnumRpcMapperProvider = commandEnumRpcMapperProvider;
    this.keywordEnumAtMapperProvider = keywordEnumAtMapperProvider;
    this.rpcKeyMapperProvider = rpcKeyMapperProvider;
  }

  /**
   * Returns a new factory on each call, since no argument-free singleton fits a factory that holds
   * suppliers.
   */
  public static RpcUiRequestProvider_Factory create(
      Supplier<Mapper<Command, String>> commandEnumRpcMapperProvider,
      Supplier<Mapper<Keyword, String>> keywordEnumAtMapperProvider,
      Supplier<Mapper<Key, String>> rpcKeyMapperProvider) {
    return new RpcUiRequestProvider_Factory(commandEnumRpcMapperProvider, keywordEnumAtMapperProvider, rpcKeyMapperProvider);
  }

  public static RpcUiRequestProvider newInstance(Mapper<Command, String> commandEnumRpcMapper,
      Mapper<Keyword, String> keywordEnumAtMapper, Mapper<Key, String> rpcKeyMapper) {
    return new RpcUiRequestProvider(commandEnumRpcMapper, keywordEnumAtMapper, rpcKeyMapper);
  }
}
