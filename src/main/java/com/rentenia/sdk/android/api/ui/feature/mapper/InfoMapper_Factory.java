/*
 * Builds an InfoMapper from five mappers. Each maps one model.ui type (Event, Key, Gesture,
 * Command or Keyword) to the domain.entity type with the same simple name. Each get() calls all
 * five suppliers in that order and passes the results to newInstance, so this class keeps no
 * mapper between calls. create is the only way to build the factory. newInstance can also be used
 * on its own when the five mappers already exist, for example to pass hand-made mappers directly.
 * The domain types are spelled out in full because the model types with the same simple names are
 * imported.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.ui.Command;
import com.rentenia.sdk.android.api.model.ui.Event;
import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;
import com.rentenia.sdk.android.api.model.ui.Keyword;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfoMapper_Factory implements Supplier<InfoMapper> {
    /**
     * Each of the five fields has the same form: a supplier of a Mapper from the imported model.ui
     * type to its domain.entity counterpart.
     */
    private final Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider;

    private final Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider;

    private final Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider;

    private final Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider;

    /**
     * Resolved last in get(), after the event, key, gesture and command mappers.
     */
    private final Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider;

    private InfoMapper_Factory(
            Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider,
            Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider,
            Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider,
            Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider,
            Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider) {
        this.eventMapperProvider = eventMapperProvider;
        this.keyMapperProvider = keyMapperProvider;
        this.gestureMapperProvider = gestureMapperProvider;
        this.commandMapperProvider = commandMapperProvider;
        this.keywordMapperProvider = keywordMapperProvider;
    }

    @Override
    public InfoMapper get() {
        // All five suppliers are called on every get(), in this order. If one throws, the later
        // ones are not called and no InfoMapper is built.
        return newInstance(eventMapperProvider.get(), keyMapperProvider.get(), gestureMapperProvider.get(), commandMapperProvider.get(), keywordMapperProvider.get());
    }

    public static InfoMapper_Factory create(
            Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider,
            Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider,
            Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider,
            Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider,
            Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider) {
        // The constructor is private, so this is the only way to get an instance; the suppliers
        // are stored unchecked.
        return new InfoMapper_Factory(eventMapperProvider, keyMapperProvider, gestureMapperProvider, commandMapperProvider, keywordMapperProvider);
    }

    /**
     * The argument order must match the InfoMapper constructor: event, key, gesture, command,
     * keyword. The generic types stop two mappers from being swapped by mistake.
     */
    public static InfoMapper newInstance(Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event> eventMapper, Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key> keyMapper, Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture> gestureMapper, Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command> commandMapper, Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword> keywordMapper) {
        return new InfoMapper(eventMapper, keyMapper, gestureMapper, commandMapper, keywordMapper);
    }
}
