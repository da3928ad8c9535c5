/*
 * Builds TransparencyMapper objects that depend on a Mapper from the audio domain entity State to
 * the common State. create stores the supplier for that mapper, and each get resolves it and hands
 * it to newInstance for construction.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.entity.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransparencyMapper_Factory implements Supplier {
    private final Supplier stateMapperProvider;

    private TransparencyMapper_Factory(
            Supplier stateMapperProvider) {
        this.stateMapperProvider = stateMapperProvider;
    }

    @Override
    public TransparencyMapper get() {
        // A new TransparencyMapper is made on every call, built around the supplier's current
        // result. The raw cast leaves the State type arguments unchecked until the mapper runs.
        return newInstance((Mapper) stateMapperProvider.get());
    }

    public static TransparencyMapper_Factory create(
            Supplier stateMapperProvider) {
        return new TransparencyMapper_Factory(stateMapperProvider);
    }

    public static TransparencyMapper newInstance(
            Mapper<State, com.rentenia.sdk.android.api.model.common.State> stateMapper) {
        return new TransparencyMapper(stateMapper);
    }
}
