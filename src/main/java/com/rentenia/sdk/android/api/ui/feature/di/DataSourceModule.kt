/*
 * Binds the UI, gesture and single-side-mode API groups into a Dagger graph, one binding per
 * transport qualifier, and exposes two vendor managers read from VendorComponent. Each UI provider
 * takes the UiDataProvider bound under its own qualifier, plus shared unqualified mappers, and
 * passes them to buildUiDataSource, which wraps them in a UiDataSource. The gesture and
 * single-side-mode providers build GestureDataSource and SingleSideModeDataSource directly in the
 * same way. The qualifier on a provider method labels the group it returns, so a request for @GAIA
 * UiApiGroup gets the instance built from the @GAIA UiDataProvider. Every binding carries
 * @ApiScope, so each qualified group is created once per scoped component and then shared.
 */
package com.rentenia.sdk.android.api.ui.feature.di

import com.rentenia.sdk.android.api.model.calibration.Calibration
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
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
import com.rentenia.sdk.android.api.ui.domain.entity.Info
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider
import com.rentenia.sdk.android.api.ui.feature.api.GestureApiGroup
import com.rentenia.sdk.android.api.ui.feature.api.SingleSideModeApiGroup
import com.rentenia.sdk.android.api.ui.feature.api.UiApiGroup
import com.rentenia.sdk.android.api.ui.feature.datasource.common.GestureDataSource
import com.rentenia.sdk.android.api.ui.feature.datasource.common.SingleSideModeDataSource
import com.rentenia.sdk.android.api.ui.feature.datasource.common.UiDataSource
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

/**
 * Holds no fields, so each provider's result depends only on its parameters and, for the vendor
 * managers, on VendorComponent.
 */
@Module
class DataSourceModule {

    @ApiScope
    @RPC
    @Provides
    fun provideRpcDataSource(
        @RPC dataProvider: UiDataProvider,
        infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
        sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
        keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
        gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
        eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
        commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
        keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
        userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        // Delegating keeps the long constructor call in one place. Each of the eight UI providers
        // passes its parameters through unchanged, so a new mapper has to be added to all of them
        // and to buildUiDataSource.
        return buildUiDataSource(
            dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
            commandMapper, keywordMapper, userActionMapper
        )
    }

    @ApiScope
    @RPCGAIA
    @Provides
    fun provideRpcGaiaDataSource(
        @RPCGAIA dataProvider: UiDataProvider,
        infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
        sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
        keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
        gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
        eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
        commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
        keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
        userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        // Same construction path as every UI provider. The only input specific to this transport
        // is the @RPCGAIA dataProvider.
        return buildUiDataSource(
            dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
            commandMapper, keywordMapper, userActionMapper
        )
    }

    @ApiScope
    @GAIA
    @Provides
    fun provideGaiaUiDataSource(
        @GAIA dataProvider: UiDataProvider,
        infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
        sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
        keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
        gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
        eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
        commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
        keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
        userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        return buildUiDataSource(
            dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
            commandMapper, keywordMapper, userActionMapper
        )
    }


    /**
     * Custom race variant. CUSTOMRACE and RACE are distinct qualifier annotations, so they yield
     * two separate scoped UiApiGroup instances backed by two different UiDataProvider bindings.
     */
    @ApiScope
    @CUSTOMRACE
    @Provides
    fun provideCustomRaceDataSource(
            @CUSTOMRACE dataProvider: UiDataProvider,
            infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
            sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
            keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
            gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
            eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
            commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
            keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
            userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        // The mapper instances passed here are the same unqualified bindings that the RACE
        // provider below receives.
        return buildUiDataSource(
                dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
                commandMapper, keywordMapper, userActionMapper
        )
    }

    @ApiScope
    @RACE
    @Provides
    fun provideRaceDataSource(
            @RACE dataProvider: UiDataProvider,
            infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
            sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
            keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
            gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
            eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
            commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
            keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
            userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        return buildUiDataSource(
                dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
                commandMapper, keywordMapper, userActionMapper
        )
    }



    @ApiScope
    @AT
    @Provides
    fun provideAtDataSource(
        @AT dataProvider: UiDataProvider,
        infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
        sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
        keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
        gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
        eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
        commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
        keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
        userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        return buildUiDataSource(
            dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
            commandMapper, keywordMapper, userActionMapper
        )
    }

    @ApiScope
    @UNAVAILABLE
    @Provides
    fun provideUnavailableUiDataSource(
        @UNAVAILABLE dataProvider: UiDataProvider,
        infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
        sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
        keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
        gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
        eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
        commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
        keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
        userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        return buildUiDataSource(
            dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
            commandMapper, keywordMapper, userActionMapper
        )
    }

    @ApiScope
    @MOCK
    @Provides
    fun provideMockUiDataSource(
        @MOCK dataProvider: UiDataProvider,
        infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
        sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
        keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
        gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
        eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
        commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
        keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
        userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        return buildUiDataSource(
            dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper,
            commandMapper, keywordMapper, userActionMapper
        )
    }

    private fun buildUiDataSource(
        dataProvider: UiDataProvider,
        infoMapper: Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>,
        sideMapper: Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>,
        keyMapper: Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>,
        gestureMapper: Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>,
        eventMapper: Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>,
        commandMapper: Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>,
        keywordMapper: Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>,
        userActionMapper: Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>
    ): UiApiGroup {
        // Arguments go in by position, in this method's parameter order. Keep them aligned with
        // the UiDataSource constructor when adding or moving a mapper.
        return UiDataSource(
            dataProvider,
            infoMapper,
            sideMapper,
            keyMapper,
            gestureMapper,
            eventMapper,
            commandMapper,
            keywordMapper,
            userActionMapper
        )
    }

    @ApiScope
    @AT
    @Provides
    fun provideGestureAtDataSource(
        @AT gestureDataProvider: GestureDataProvider,
        domainCalibrationSettingsMapper: Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>,
        domainStateMapper: Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>,
        gestureCalibrationMapper: Mapper<GestureCalibration, Calibration>,
        gestureCalibrationStateMapper: Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>,
        domainGEventsMapper: Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>,
        domainHEventsMapper: Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>,
        gesturesStateMapper: Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>
    ): GestureApiGroup {
        // domainStateMapper is the same unqualified Mapper<State, ...> binding that the
        // single-side-mode providers receive as stateMapper.
        return GestureDataSource(
            gestureDataProvider,
            domainCalibrationSettingsMapper,
            domainStateMapper,
            gestureCalibrationMapper,
            gestureCalibrationStateMapper, domainGEventsMapper,
            domainHEventsMapper,
            gesturesStateMapper
        )
    }

    @ApiScope
    @UNAVAILABLE
    @Provides
    fun provideUnavailableGestureDataSource(
       @UNAVAILABLE gestureDataProvider: GestureDataProvider,
       domainCalibrationSettingsMapper: Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>,
       domainStateMapper: Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>,
       gestureCalibrationMapper: Mapper<GestureCalibration, Calibration>,
       gestureCalibrationStateMapper: Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>,
       domainGEventsMapper: Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>,
       domainHEventsMapper: Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>,
       gesturesStateMapper: Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>
   ): GestureApiGroup {
        // Same constructor call as the AT gesture provider. The @UNAVAILABLE GestureDataProvider
        // is the sole difference.
        return GestureDataSource(
            gestureDataProvider,
            domainCalibrationSettingsMapper,
            domainStateMapper,
            gestureCalibrationMapper,
            gestureCalibrationStateMapper, domainGEventsMapper,
            domainHEventsMapper,
            gesturesStateMapper
        )
    }

    @ApiScope
    @AT
    @Provides
    fun provideSingleSideModeDataSource(
        @AT dataProvider: SingleSideModeDataProvider,
        stateMapper: Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>
    ): SingleSideModeApiGroup {
        return SingleSideModeDataSource(dataProvider, stateMapper)
    }

    @ApiScope
    @UNAVAILABLE
    @Provides
    fun provideUnavailableSingleSideModeDataSource(
        @UNAVAILABLE dataProvider: SingleSideModeDataProvider,
        stateMapper: Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>
    ): SingleSideModeApiGroup {
        return SingleSideModeDataSource(dataProvider, stateMapper)
    }

    @ApiScope
    @MOCK
    @Provides
    fun provideMockSingleSideModeDataSource(
        @MOCK dataProvider: SingleSideModeDataProvider,
        stateMapper: Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>
    ): SingleSideModeApiGroup {
        return SingleSideModeDataSource(dataProvider, stateMapper)
    }

    @ApiScope
    @Provides
    fun provideQualcommManager(vendorComponent: VendorComponent): QualcommManager =
        vendorComponent.qcommManager

    /**
     * Same pattern as the Qualcomm binding: one LorvevelManager per scoped component, obtained from
     * VendorComponent.
     */
    @ApiScope
    @Provides
    fun provideLorvevelManager(vendorComponent: VendorComponent): LorvevelManager =
        vendorComponent.lorvevelManager
}
