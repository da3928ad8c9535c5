/*
 * Dagger factory that builds RpcObserveTrackRequestProvider from a supplier of a mapper converting
 * the RPC PlaybackState type into the domain PlaybackStatus. The supplier is kept unevaluated and
 * read once per get, so each call produces a new provider wired to whatever mapper the supplier
 * returns at that moment.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus;
import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RpcObserveTrackRequestProvider_Factory implements Supplier<RpcObserveTrackRequestProvider> {
  private final Supplier<Mapper<BosMediaPlayerRpc.PlaybackState, PlaybackStatus>> playbackStateMapperProvider;

  /**
   * Private; callers go through create, which wraps the supplier without invoking it.
   */
  private RpcObserveTrackRequestProvider_Factory(
      Supplier<Mapper<BosMediaPlayerRpc.PlaybackState, PlaybackStatus>> playbackStateMapperProvider) {
    this.playbackStateMapperProvider = playbackStateMapperProvider;
  }

  @Override
  public RpcObserveTrackRequestProvider get() {
    return newInstance(playbackStateMapperProvider.get());
  }

  public static RpcObserveTrackRequestProvider_Factory create(
      Supplier<Mapper<BosMediaPlayerRpc.PlaybackState, PlaybackStatus>> playbackStateMapperProvider) {
    return new RpcObserveTrackRequestProvider_Factory(playbackStateMapperProvider);
  }

  /**
   * Builds the provider from an already obtained mapper, bypassing the supplier.
   */
  public static RpcObserveTrackRequestProvider newInstance(
      Mapper<BosMediaPlayerRpc.PlaybackState, PlaybackStatus> playbackStateMapper) {
    return new RpcObserveTrackRequestProvider(playbackStateMapper);
  }
}
