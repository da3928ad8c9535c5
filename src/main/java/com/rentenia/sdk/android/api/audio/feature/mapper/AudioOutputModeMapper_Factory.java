/*
 * Supplies AudioOutputModeMapper objects for injection with no inputs. create returns a single
 * shared factory, and every get call goes through newInstance to build a separate mapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioOutputModeMapper_Factory implements Supplier {
    @Override
    public AudioOutputModeMapper get() {
        return newInstance();
    }

    public static AudioOutputModeMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AudioOutputModeMapper newInstance() {
        return new AudioOutputModeMapper();
    }

    /**
     * Loading this holder class on the first create call is what creates the one shared factory.
     */
    public static final class InstanceHolder {
        static final AudioOutputModeMapper_Factory INSTANCE = new AudioOutputModeMapper_Factory();

        private InstanceHolder() {}
    }
}
