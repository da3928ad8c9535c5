/*
 * Exposes each concrete mapper class under the generic Mapper<From, To> interface, so that
 * consumers inject a mapper by its source and target types rather than by its class. The bindings
 * run in two directions: public model types such as events, keys, sides, states and commands are
 * mapped into domain entities, and domain entities such as gesture status, calibration state, info
 * and user actions are mapped back into public model types. The three included transport mapper
 * modules put their own bindings into the same graph. Every binding here is ApiScope, so one
 * mapper instance is shared within a component.
 */
package com.rentenia.sdk.android.api.ui.feature.di

import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.ui.data.di.AtMapperModule
import com.rentenia.sdk.android.api.ui.data.di.RaceMapperModule
import com.rentenia.sdk.android.api.ui.data.di.RpcMapperModule
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationState
import com.rentenia.sdk.android.api.ui.domain.entity.GEventStatus
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.api.ui.feature.mapper.CalibrationEventMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.CalibrationStateMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.CommandMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.DomainCalibrationSettingsMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.EventMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GEventStatusMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GEventsMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GestureCalibrationMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GestureMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.GesturesStateMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.HEventsMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.InfoMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.KeyMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.KeywordMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.SideMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.ui.feature.mapper.UserActionMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

/**
 * The included modules' bindings join this graph, so any Mapper type pair bound both there and
 * here would be a duplicate binding and fail the graph.
 */
@Module(
    includes = [
        AtMapperModule::class,
        RaceMapperModule::class,
        RpcMapperModule::class
    ]
)
internal abstract class MapperModule {

    /**
     * The target type is written fully qualified because the domain entity shares its simple name
     * with the imported model type. An injection site must ask for exactly this pair of type
     * arguments, because Dagger treats Mapper<Event, X> and Mapper<Event, Y> as unrelated keys.
     */
    @ApiScope
    @Binds
    abstract fun bindDomainEventMapper(
        mapper: EventMapper
    ): Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>

    @ApiScope
    @Binds
    abstract fun bindDomainKeyMapper(
        mapper: KeyMapper
    ): Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>

    @ApiScope
    @Binds
    abstract fun bindDomainKeywordMapper(
        mapper: KeywordMapper
    ): Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>

    @ApiScope
    @Binds
    abstract fun bindDomainSideMapper(
        mapper: SideMapper
    ): Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>

    /**
     * DomainCalibrationSettingsMapper turns the public CalibrationSettings into the domain entity
     * of the same simple name.
     */
    @ApiScope
    @Binds
    abstract fun bindDomainCalibrationSettingsMapper(
        mapper: DomainCalibrationSettingsMapper
    ): Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>

    @ApiScope
    @Binds
    abstract fun bindDomainStateMapper(
        mapper: StateMapper
    ): Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>

    @ApiScope
    @Binds
    abstract fun bindDomainHEventsMapper(
        mapper: HEventsMapper
    ): Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>

    @ApiScope
    @Binds
    abstract fun bindDomainGEventsMapper(
        mapper: GEventsMapper
    ): Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>

    @ApiScope
    @Binds
    abstract fun bindDomainGestureMapper(
        mapper: GestureMapper
    ): Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>

    /**
     * From here the direction reverses: the source is a domain entity and the target is the public
     * model type with the same simple name, written fully qualified.
     */
    @ApiScope
    @Binds
    abstract fun bindGEventStatusMapper(
        mapper: GEventStatusMapper
    ): Mapper<GEventStatus, com.rentenia.sdk.android.api.model.gesture.GEventStatus>

    @ApiScope
    @Binds
    abstract fun bindGesturesStateMapper(
        mapper: GesturesStateMapper
    ): Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>

    /**
     * The names differ across this pair: the domain GestureCalibration maps to the public
     * calibration model's Calibration type.
     */
    @ApiScope
    @Binds
    abstract fun bindGestureCalibrationMapper(
        mapper: GestureCalibrationMapper
    ): Mapper<GestureCalibration, com.rentenia.sdk.android.api.model.calibration.Calibration>

    @ApiScope
    @Binds
    abstract fun bindCalibrationStateMapper(
        mapper: CalibrationStateMapper
    ): Mapper<CalibrationState, com.rentenia.sdk.android.api.model.calibration.CalibrationState>

    @ApiScope
    @Binds
    abstract fun bindCalibrationEventMapper(
        mapper: CalibrationEventMapper
    ): Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>

    @ApiScope
    @Binds
    abstract fun bindInfoMapper(
        mapper: InfoMapper
    ): Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>

    @ApiScope
    @Binds
    abstract fun bindUserActionMapper(
        mapper: UserActionMapper
    ): Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>

    /**
     * Command goes from the public model to the domain entity, the opposite direction to the
     * bindings just before it.
     */
    @ApiScope
    @Binds
    abstract fun bindCommandMapper(
        mapper: CommandMapper
    ): Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>
}
