/*
 * Builds CommandEnumRpcMapper objects, each wrapping another mapper from Command to String. get()
 * fetches that inner mapper from the stored supplier and passes it through newInstance() to the
 * constructor, so the inner mapper is chosen wherever the supplier is bound.
 */
package com.rentenia.sdk.android.api.ui.data.rpc.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.domain.entity.Command;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class CommandEnumRpcMapper_Factory implements Supplier<CommandEnumRpcMapper> {
  private final Supplier<Mapper<Command, String>> commandEnumAtMapperProvider;

  @Override
  public CommandEnumRpcMapper get() {
    // The supplier is asked again on each call, so a new CommandEnumRpcMapper gets whatever inner
    // mapper the supplier yields at that moment.
    return newInstance(commandEnumAtMapperProvider.get());
  }

  private CommandEnumRpcMapper_Factory(
      Supplier<Mapper<Command, String>> commandEnumAtMapperProvider) {
    this.commandEnumAtMapperProvider = commandEnumAtMapperProvider;
  }

  public static CommandEnumRpcMapper_Factory create(
      Supplier<Mapper<Command, String>> commandEnumAtMapperProvider) {
    return new CommandEnumRpcMapper_Factory(commandEnumAtMapperProvider);
  }

  public static CommandEnumRpcMapper newInstance(Mapper<Command, String> commandEnumAtMapper) {
    return new CommandEnumRpcMapper(commandEnumAtMapper);
  }
}
