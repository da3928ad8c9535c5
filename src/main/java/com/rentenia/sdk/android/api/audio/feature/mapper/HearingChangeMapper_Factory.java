/*
 * Provides HearingChangeMapper objects that need no inputs. create returns a single shared
 * factory, while every get goes through newInstance and yields a new mapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HearingChangeMapper_Factory implements Supplier {
    @Override
    public HearingChangeMapper get() {
        return newInstance();
    }

    public static HearingChangeMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HearingChangeMapper newInstance() {
        return new HearingChangeMapper();
    }

    /**
     * JVM class initialization of this holder builds the shared factory lazily, on the first
     * create call.
     */
    public static final class InstanceHolder {
        static final HearingChangeMapper_Factory INSTANCE = new HearingChangeMapper_Factory();

        private InstanceHolder() {}
    }
}
