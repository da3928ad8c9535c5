/*
 * Dagger factory for the WuQiSppPackageParser with ApiScope metadata. It has no suppliers, so each
 * get call simply invokes the module's provideWuQiSppParser method through the static helper,
 * which rejects a null result.
 */
package com.rentenia.sdk.android.api.voice.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.voice.data.streaming.wuqi.WuQiSppPackageParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class AudioStreamingModule_ProvideWuQiSppParserFactory implements Supplier {
  private final AudioStreamingModule module;

  private AudioStreamingModule_ProvideWuQiSppParserFactory(AudioStreamingModule module) {
    this.module = module;
  }

  @Override
  public WuQiSppPackageParser get() {
    return provideWuQiSppParser(module);
  }

  public static AudioStreamingModule_ProvideWuQiSppParserFactory create(AudioStreamingModule module) {
    return new AudioStreamingModule_ProvideWuQiSppParserFactory(module);
  }

  public static WuQiSppPackageParser provideWuQiSppParser(AudioStreamingModule instance) {
    WuQiSppPackageParser parser = instance.provideWuQiSppParser();
    // A null parser from the module raises NullPointerException, so this factory never hands out
    // null.
    Preconditions.checkNotNull(parser);
    return parser;
  }
}
