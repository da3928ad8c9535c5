/*
 * Builds FilterStateMapper objects around a Mapper that goes from the audio domain entity State to
 * the common State, the reverse of DomainFilterStateMapper_Factory. Each get asks the stored
 * supplier for that mapper and constructs a new FilterStateMapper.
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
public final class FilterStateMapper_Factory implements Supplier {
    private final Supplier mapperProvider;

    private FilterStateMapper_Factory(
            Supplier mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    @Override
    public FilterStateMapper get() {
        // The raw Mapper cast skips any check of the two State type arguments, so a supplier
        // returning a mapper in the wrong direction only fails when it is used.
        return newInstance((Mapper) mapperProvider.get());
    }

    public static FilterStateMapper_Factory create(
            Supplier mapperProvider) {
        return new FilterStateMapper_Factory(mapperProvider);
    }

    public static FilterStateMapper newInstance(
            Mapper<State, com.rentenia.sdk.android.api.model.common.State> mapper) {
        return new FilterStateMapper(mapper);
    }
}
