/*
 * Builds DomainFilterStateMapper objects around a Mapper that converts the common State type into
 * the audio domain entity State. The supplier given to create is stored, and each get resolves it
 * and passes the result to newInstance.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainFilterStateMapper_Factory implements Supplier {
    private final Supplier mapperProvider;

    private DomainFilterStateMapper_Factory(
            Supplier mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    @Override
    public DomainFilterStateMapper get() {
        // The supplier is untyped, so the result is cast to a raw Mapper and its State type
        // arguments are not checked here; a mismatch only shows up when the mapper is used.
        return newInstance((Mapper) mapperProvider.get());
    }

    public static DomainFilterStateMapper_Factory create(
            Supplier mapperProvider) {
        return new DomainFilterStateMapper_Factory(mapperProvider);
    }

    public static DomainFilterStateMapper newInstance(
            Mapper<State, com.rentenia.sdk.android.api.audio.domain.entity.State> mapper) {
        return new DomainFilterStateMapper(mapper);
    }
}
