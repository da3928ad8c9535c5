/*
 * Makes the RACE-qualified IHearingChangeDataProvider. get takes an IAncAtDataProvider from the
 * stored supplier and passes it to the module's provideHearingChangeLorvevelDataProvider. It has
 * the same shape as the GAIA hearing-change factory but reaches a different module method and
 * carries RACE qualifier metadata instead of GAIA.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideHearingChangeLorvevelDataProviderFactory implements Supplier<IHearingChangeDataProvider> {
  private final AudioDataProviderModule module;

  /**
   * Despite its name, this yields an IAncAtDataProvider, which the module turns into an
   * IHearingChangeDataProvider.
   */
  private final Supplier<IAncAtDataProvider> hearingDataProvider;

  private AudioDataProviderModule_ProvideHearingChangeLorvevelDataProviderFactory(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> hearingDataProvider) {
    this.module = module;
    this.hearingDataProvider = hearingDataProvider;
  }

  @Override
  public IHearingChangeDataProvider get() {
    // The supplier is read on every call and nothing is cached, so repeated calls reach the module
    // each time.
    return provideHearingChangeLorvevelDataProvider(module, hearingDataProvider.get());
  }

  public static AudioDataProviderModule_ProvideHearingChangeLorvevelDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> hearingDataProvider) {
    return new AudioDataProviderModule_ProvideHearingChangeLorvevelDataProviderFactory(module, hearingDataProvider);
  }

  public static IHearingChangeDataProvider provideHearingChangeLorvevelDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider hearingDataProvider) {
    IHearingChangeDataProvider result = instance.provideHearingChangeLorvevelDataProvider(hearingDataProvider);
    // Throws NullPointerException if the module returns null, so get never returns null.
    Preconditions.checkNotNull(result);
    return result;
  }
}
