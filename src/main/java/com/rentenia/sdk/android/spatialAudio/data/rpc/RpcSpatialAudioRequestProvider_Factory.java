/*
 * Supplies RpcSpatialAudioRequestProvider objects to the dependency container from two mapper
 * suppliers. One supplier maps the protobuf AudioSourceMode to the domain SpatialAudioSourceMode,
 * and the other maps in the reverse direction. create stores both suppliers. Each get pulls one
 * mapper from each supplier and passes them to newInstance, which calls the constructor.
 */
package com.rentenia.sdk.android.spatialAudio.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode;
import com.rentenia.sdk.android.protobuf.BosSpatialAudio;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcSpatialAudioRequestProvider_Factory implements Supplier<RpcSpatialAudioRequestProvider> {
  // Gives the protobuf-to-domain mapper, the first constructor argument; it is queried on every
  // get.
  private final Supplier<Mapper<BosSpatialAudio.AudioSourceMode, SpatialAudioSourceMode>> domainModeMapperProvider;

  // Gives the domain-to-protobuf mapper, the second constructor argument.
  private final Supplier<Mapper<SpatialAudioSourceMode, BosSpatialAudio.AudioSourceMode>> fwModeMapperProvider;

  private RpcSpatialAudioRequestProvider_Factory(
      Supplier<Mapper<BosSpatialAudio.AudioSourceMode, SpatialAudioSourceMode>> domainModeMapperProvider,
      Supplier<Mapper<SpatialAudioSourceMode, BosSpatialAudio.AudioSourceMode>> fwModeMapperProvider) {
    this.domainModeMapperProvider = domainModeMapperProvider;
    this.fwModeMapperProvider = fwModeMapperProvider;
  }

  @Override
  public RpcSpatialAudioRequestProvider get() {
    // Both suppliers are asked again on every call, so whether mappers are shared between
    // providers depends only on those suppliers; the argument order must stay domain mapper first.
    return newInstance(domainModeMapperProvider.get(), fwModeMapperProvider.get());
  }

  public static RpcSpatialAudioRequestProvider_Factory create(
      Supplier<Mapper<BosSpatialAudio.AudioSourceMode, SpatialAudioSourceMode>> domainModeMapperProvider,
      Supplier<Mapper<SpatialAudioSourceMode, BosSpatialAudio.AudioSourceMode>> fwModeMapperProvider) {
    return new RpcSpatialAudioRequestProvider_Factory(domainModeMapperProvider, fwModeMapperProvider);
  }

  // Lets callers build the provider directly from ready mappers, bypassing the suppliers.
  public static RpcSpatialAudioRequestProvider newInstance(
      Mapper<BosSpatialAudio.AudioSourceMode, SpatialAudioSourceMode> domainModeMapper,
      Mapper<SpatialAudioSourceMode, BosSpatialAudio.AudioSourceMode> fwModeMapper) {
    return new RpcSpatialAudioRequestProvider(domainModeMapper, fwModeMapper);
  }
}
