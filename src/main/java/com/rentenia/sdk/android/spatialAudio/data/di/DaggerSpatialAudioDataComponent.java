/*
 * Dagger component with no inputs that wires a spatial-audio RPC request provider from two mapper
 * factories. initialize creates the mapper suppliers, each through DoubleCheck.provider. It then
 * builds the request provider factory over those two suppliers and wraps that factory in
 * DoubleCheck.provider too. provideRpcSpatialAudioRequestProvider reads only that final supplier.
 */
package com.rentenia.sdk.android.spatialAudio.data.di;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider;
import com.rentenia.sdk.android.spatialAudio.data.rpc.RpcSpatialAudioRequestProvider_Factory;
import com.rentenia.sdk.android.spatialAudio.data.rpc.mapper.ModeMapper_Factory;
import com.rentenia.sdk.android.spatialAudio.data.rpc.mapper.SpatialModeMapper_Factory;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSpatialAudioDataComponent {
  private DaggerSpatialAudioDataComponent() {
  }

  public static SpatialAudioDataComponent.Builder builder() {
    return new Builder();
  }

  // Shortcut for builder().build(), which works because the builder takes no inputs.
  public static SpatialAudioDataComponent create() {
    return new Builder().build();
  }

  public static final class Builder implements SpatialAudioDataComponent.Builder {
    private Builder() {
    }

    @Override
    public SpatialAudioDataComponent build() {
      return new SpatialAudioDataComponentImpl();
    }
  }

  public static final class SpatialAudioDataComponentImpl implements SpatialAudioDataComponent {
    private final SpatialAudioDataComponentImpl spatialAudioDataComponentImpl = this;

    Supplier rpcSpatialAudioRequestProvider;

    Supplier bindRpcSpatialAudioRequestProvider;

    Supplier bindSpatialModeMapperProvider;

    Supplier bindModeMapperProvider;

    public SpatialAudioDataComponentImpl() {

      // Wiring runs once, in the constructor, so every supplier is assigned before any provide
      // call can read it.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.bindSpatialModeMapperProvider = DoubleCheck.provider(SpatialModeMapper_Factory.create());
      this.bindModeMapperProvider = DoubleCheck.provider(ModeMapper_Factory.create());
      // The factory takes the two mapper suppliers as arguments, which is why they are assigned on
      // the lines above; moving this line up would pass it nulls.
      this.rpcSpatialAudioRequestProvider = RpcSpatialAudioRequestProvider_Factory.create(bindSpatialModeMapperProvider, bindModeMapperProvider);
      this.bindRpcSpatialAudioRequestProvider = DoubleCheck.provider(rpcSpatialAudioRequestProvider);
    }

    @Override
    public IRequestProvider<GeneratedMessageLite<?, ?>> provideRpcSpatialAudioRequestProvider() {
      // A raw cast of the supplier's untyped result. An object that is not an IRequestProvider
      // throws ClassCastException here, but a wrong type argument is not checked at this point.
      return (IRequestProvider) bindRpcSpatialAudioRequestProvider.get();
    }
  }
}
