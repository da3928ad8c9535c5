/*
 * Adapts the public UI API group onto a UiDataProvider that works with domain entities, converting
 * arguments and results with the injected mappers. Each call first turns its public arguments into
 * domain form and delegates to the provider, then maps what the provider emits back into the
 * public model inside the returned Rx type. Command lookups come in two families, keyed either by
 * side, key and gesture or by side and event, and each family has get, default, used and set
 * variants. The companion exposes static helpers that either apply a given function or reverse-map
 * a command list through a source's commandMapper.
 */
package com.rentenia.sdk.android.api.ui.feature.datasource.common

import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.Info as ServiceInfo
import com.rentenia.sdk.android.api.model.ui.UserAction as ServiceUserAction
import com.rentenia.sdk.android.api.ui.domain.entity.Command as DomainCommand
import com.rentenia.sdk.android.api.ui.domain.entity.Event as DomainEvent
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture as DomainGesture
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.Key as DomainKey
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword as DomainKeyword
import com.rentenia.sdk.android.api.ui.domain.entity.Side as DomainSide
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.api.ui.feature.api.UiApiGroup
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Holds no state beyond the provider and mappers, so calls are independent of each other. The
 * mappers run in opposite directions: side, key, gesture, event, keyword and command mappers turn
 * public values into domain ones through map, while the info and user action mappers turn domain
 * values into public ones.
 */
class UiDataSource(
    private val dataProvider: UiDataProvider,
    private val infoMapper: Mapper<Info, ServiceInfo>,
    private val sideMapper: Mapper<Side, DomainSide>,
    private val keyMapper: Mapper<Key, DomainKey>,
    private val gestureMapper: Mapper<Gesture, DomainGesture>,
    private val eventMapper: Mapper<Event, DomainEvent>,
    private val commandMapper: Mapper<Command, DomainCommand>,
    private val keywordMapper: Mapper<Keyword, DomainKeyword>,
    private val userActionMapper: Mapper<UserAction, ServiceUserAction>
) : UiApiGroup {

    @Throws(MsdkServiceUnavailableException::class)
    override fun getInfo(): Single<ServiceInfo> =
        dataProvider.getInfo()
            .map(infoMapper::map)

    /**
     * The keyword is converted when this method is called, before any subscription, so a mapper
     * that throws does so to the caller rather than through the Completable.
     */
    override fun inject(keyword: Keyword): Completable =
        dataProvider.inject(keywordMapper.map(keyword))

    override fun invoke(command: Command): Completable =
        dataProvider.invoke(commandMapper.map(command))

    /**
     * Inputs are mapped eagerly, but the reverse mapping runs on each emitted list. An empty list
     * from the provider yields an empty list, and element order is kept because List.map preserves
     * it.
     */
    override fun getCommands(
        side: Side,
        key: Key,
        gesture: Gesture
    ): Single<List<Command>> =
        dataProvider
            .getCommands(
                sideMapper.map(side),
                keyMapper.map(key),
                gestureMapper.map(gesture)
            ).map { list ->
                // Convert domain commands back to the public model
                list.map(commandMapper::reverseMap)
            }

    /**
     * Same shape as the getCommands overload above, but it asks the provider for the default entry
     * for the same side, key and gesture.
     */
    override fun getDefaultInfo(
        side: Side,
        key: Key,
        gesture: Gesture
    ): Single<List<Command>> =
        dataProvider
            .getDefaultInfo(
                sideMapper.map(side),
                keyMapper.map(key),
                gestureMapper.map(gesture)
            ).map { list ->
                list.map(commandMapper::reverseMap)
            }

    /**
     * Used commands for the key and gesture combination, reverse-mapped element by element like
     * the other getters.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(
        side: Side,
        key: Key,
        gesture: Gesture
    ): Single<List<Command>> =
        dataProvider
            .getUsedCommands(
                sideMapper.map(side),
                keyMapper.map(key),
                gestureMapper.map(gesture)
            ).map { list ->
                list.map(commandMapper::reverseMap)
            }

    /**
     * Each command is mapped forward with commandMapper.map before delegating, so a list of three
     * public commands reaches the provider as three domain commands in the same order.
     */
    override fun setCommands(
        side: Side,
        key: Key,
        gesture: Gesture,
        commands: List<Command>
    ): Completable =
        dataProvider
            .setCommands(
                sideMapper.map(side),
                keyMapper.map(key),
                gestureMapper.map(gesture),
                commands.map(commandMapper::map)
            )

    /**
     * The event-keyed overload needs no key or gesture; only side and event are mapped before the
     * provider is queried.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getCommands(
        side: Side,
        event: Event
    ): Single<List<Command>> =
        dataProvider
            .getCommands(
                sideMapper.map(side),
                eventMapper.map(event)
            ).map { list ->
                list.map(commandMapper::reverseMap)
            }

    override fun getDefaultInfo(
        side: Side,
        event: Event
    ): Single<List<Command>> =
        dataProvider
            .getDefaultInfo(
                sideMapper.map(side),
                eventMapper.map(event)
            ).map { list ->
                list.map(commandMapper::reverseMap)
            }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(
        side: Side,
        event: Event
    ): Single<List<Command>> =
        dataProvider
            .getUsedCommands(
                sideMapper.map(side),
                eventMapper.map(event)
            ).map { list ->
                list.map(commandMapper::reverseMap)
            }

    /**
     * Event-keyed counterpart of the four-argument setCommands; the command list is converted in
     * order before the provider sees it.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun setCommands(
        side: Side,
        event: Event,
        commands: List<Command>
    ): Completable =
        dataProvider
            .setCommands(
                sideMapper.map(side),
                eventMapper.map(event),
                commands.map(commandMapper::map)
            )

    /**
     * Each user action is mapped into the public model as it arrives. If the mapper throws,
     * RxJava's map turns that into an onError on the returned Observable.
     */
    override fun observeUserActions(): Observable<ServiceUserAction> =
        dataProvider.observeUserAction()
            .map(userActionMapper::map)


    /**
     * Converting domain commands back to the public model, as each getter above does, as static
     * steps (see IndexedDataSourceAction).
     */
    internal companion object {
        // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
        @JvmStatic
        fun mapEvents(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        // Like mapEvents, this only calls fn with value and returns its result; nothing here
        // inspects or converts gestures.
        @JvmStatic
        fun mapGestures(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapKeys(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapSides(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapSettings(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        // Same pass-through as the helpers above: whatever fn returns for value, including null,
        // is returned unchanged.
        @JvmStatic
        fun mapDefaults(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        // A private extension lets the static helpers reach the instance's private commandMapper.
        // It reverse-maps each element in order.
        private fun UiDataSource.reverseMapCommands(list: List<DomainCommand>): List<Command> =
            list.map(commandMapper::reverseMap)

        // Behaves exactly like the other reverse-map helpers below. The result depends only on the
        // source's commandMapper and the list, so an empty list returns an empty list.
        @JvmStatic
        fun reverseMapDefaultInfoCommands(source: UiDataSource, list: List<DomainCommand>) = source.reverseMapCommands(list)

        @JvmStatic
        fun reverseMapCommandsItems(source: UiDataSource, list: List<DomainCommand>) = source.reverseMapCommands(list)

        @JvmStatic
        fun reverseMapDefaultInfoItems(source: UiDataSource, list: List<DomainCommand>) = source.reverseMapCommands(list)

        @JvmStatic
        fun reverseMapUsedCommandsList(source: UiDataSource, list: List<DomainCommand>) = source.reverseMapCommands(list)

        @JvmStatic
        fun reverseMapUsedCommands(source: UiDataSource, list: List<DomainCommand>) = source.reverseMapCommands(list)

        // Last of the identical reverse-map helpers; the conversion is done by the commandMapper
        // of the source passed in.
        @JvmStatic
        fun reverseMapListItems(source: UiDataSource, list: List<DomainCommand>) = source.reverseMapCommands(list)
    }
}
