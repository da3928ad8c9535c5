/*
 * Dagger factory for an IAudioStreamingRequestor with ApiScope metadata: get takes a
 * TransportComponent from its supplier and asks the module's provideRequestor method to build the
 * requestor, and the static helper rejects a null result.
 */
package com.rentenia.sdk.android.api.voice.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class AudioStreamingModule_ProvideRequestorFactory implements Supplier {
  private final AudioStreamingModule module;

  private final Supplier transportComponentProvider;

  private AudioStreamingModule_ProvideRequestorFactory(AudioStreamingModule module,
      Supplier transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public IAudioStreamingRequestor get() {
    // The TransportComponent is requested from the supplier on every get call; a value of another
    // type throws ClassCastException.
    return provideRequestor(module, (TransportComponent) transportComponentProvider.get());
  }

  public static AudioStreamingModule_ProvideRequestorFactory create(AudioStreamingModule module,
      Supplier transportComponentProvider) {
    return new AudioStreamingModule_ProvideRequestorFactory(module, transportComponentProvider);
  }

  public static IAudioStreamingRequestor provideRequestor(AudioStreamingModule instance,
      TransportComponent transportComponentProvider) {
    IAudioStreamingRequestor requestor = instance.provideRequestor(transportComponentProvider);
    // A null from the module raises NullPointerException here instead of being passed on to
    // whatever injects the requestor.
    Preconditions.checkNotNull(requestor);
    return requestor;
  }
}
