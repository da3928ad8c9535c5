/*
 * Supplies the AdvertisementParser returned by SdkModule.getAdvertisementParser, holding the
 * module and calling it on demand.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.internal.scanner.AdvertisementParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata. This class keeps no instance, so each get
 * calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_GetAdvertisementParserFactory implements Supplier<AdvertisementParser> {
    private final SdkModule module;

    private SdkModule_GetAdvertisementParserFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public AdvertisementParser get() {
        return getAdvertisementParser(module);
    }

    public static SdkModule_GetAdvertisementParserFactory create(SdkModule module) {
        return new SdkModule_GetAdvertisementParserFactory(module);
    }

    public static AdvertisementParser getAdvertisementParser(SdkModule instance) {
        AdvertisementParser advertisementParser = instance.getAdvertisementParser();
        // Throws NullPointerException when the module returned null, so a null never reaches the
        // caller.
        Preconditions.checkNotNullFromProvides(advertisementParser);
        return advertisementParser;
    }
}
