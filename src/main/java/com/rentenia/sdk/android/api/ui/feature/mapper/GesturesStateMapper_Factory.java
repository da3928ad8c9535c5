/*
 * Builds a GesturesStateMapper around one mapper, which maps the domain GEventStatus to the model
 * gesture GEventStatus. Each get() calls the supplier again, so the mapper passed in is whatever
 * the supplier yields then.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.domain.entity.GEventStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GesturesStateMapper_Factory implements Supplier<GesturesStateMapper> {
    /**
     * The imported GEventStatus is the domain type, so this mapper goes from the domain to the
     * model gesture type.
     */
    private final Supplier<Mapper<GEventStatus, com.rentenia.sdk.android.api.model.gesture.GEventStatus>> gEventStatusMapperProvider;

    private GesturesStateMapper_Factory(
            Supplier<Mapper<GEventStatus, com.rentenia.sdk.android.api.model.gesture.GEventStatus>> gEventStatusMapperProvider) {
        this.gEventStatusMapperProvider = gEventStatusMapperProvider;
    }

    @Override
    public GesturesStateMapper get() {
        // No caching here: a new GesturesStateMapper is built on every call.
        return newInstance(gEventStatusMapperProvider.get());
    }

    public static GesturesStateMapper_Factory create(
            Supplier<Mapper<GEventStatus, com.rentenia.sdk.android.api.model.gesture.GEventStatus>> gEventStatusMapperProvider) {
        return new GesturesStateMapper_Factory(gEventStatusMapperProvider);
    }

    public static GesturesStateMapper newInstance(Mapper<GEventStatus, com.rentenia.sdk.android.api.model.gesture.GEventStatus> gEventStatusMapper) {
        return new GesturesStateMapper(gEventStatusMapper);
    }
}
