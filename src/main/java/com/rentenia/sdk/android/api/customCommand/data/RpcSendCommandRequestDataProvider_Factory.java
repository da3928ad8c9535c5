/*
 * Builds RpcSendCommandRequestDataProvider objects around a transport that carries protobuf
 * GeneratedMessageLite messages. get() fetches the transport from transportProvider on every call,
 * casts it to ITransport and hands it to newInstance(), so each call returns a new provider.
 */
package com.rentenia.sdk.android.api.customCommand.data;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("KotlinInternal")
public final class RpcSendCommandRequestDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private RpcSendCommandRequestDataProvider_Factory(
      Supplier transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public RpcSendCommandRequestDataProvider get() {
    // Only the raw ITransport type is checked here; the message type parameter is not, since
    // generics are erased.
    return newInstance((ITransport) transportProvider.get());
  }

  public static RpcSendCommandRequestDataProvider_Factory create(
      Supplier transportProvider) {
    return new RpcSendCommandRequestDataProvider_Factory(transportProvider);
  }

  public static RpcSendCommandRequestDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport) {
    return new RpcSendCommandRequestDataProvider(transport);
  }
}
