/*
 * Builds a GEventStatusMapper from three mappers. The first turns model GEvents into domain
 * GEvents, the second does the same for HEvents, and the third maps the common model State to the
 * domain State. Each get() calls all three suppliers and passes the results, in that order, to
 * newInstance. So the mapper objects are whatever the suppliers yield at that moment, and this
 * class caches nothing. create is the only way to build the factory, and newInstance can be used
 * on its own when the three mappers are already at hand.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.model.gesture.GEvents;
import com.rentenia.sdk.android.api.model.gesture.HEvents;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GEventStatusMapper_Factory implements Supplier<GEventStatusMapper> {
    /**
     * Fully qualified names tell apart the domain.entity types from the model types that share the
     * same simple names and are imported.
     */
    private final Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> gEventsMapperProvider;

    private final Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> hEventsMapperProvider;

    private final Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider;

    private GEventStatusMapper_Factory(
            Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> gEventsMapperProvider,
            Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> hEventsMapperProvider,
            Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
        this.gEventsMapperProvider = gEventsMapperProvider;
        this.hEventsMapperProvider = hEventsMapperProvider;
        this.stateMapperProvider = stateMapperProvider;
    }

    @Override
    public GEventStatusMapper get() {
        // The suppliers are called in field order: GEvents, then HEvents, then State. Any
        // exception from one stops construction before the mapper is built.
        return newInstance(gEventsMapperProvider.get(), hEventsMapperProvider.get(), stateMapperProvider.get());
    }

    public static GEventStatusMapper_Factory create(
            Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> gEventsMapperProvider,
            Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> hEventsMapperProvider,
            Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
        return new GEventStatusMapper_Factory(gEventsMapperProvider, hEventsMapperProvider, stateMapperProvider);
    }

    /**
     * The argument order must match the GEventStatusMapper constructor; the generic types keep the
     * three mappers from being swapped.
     */
    public static GEventStatusMapper newInstance(Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents> gEventsMapper, Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents> hEventsMapper, Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> stateMapper) {
        return new GEventStatusMapper(gEventsMapper, hEventsMapper, stateMapper);
    }
}
