/*
 * Picks the transport implementation behind the UI, gesture and single-side-mode API groups from
 * the Feature objects bound under the names "ui" and "single_side", then wraps the chosen groups
 * in facades exposed as UiApi and GestureApi. Each transport arrives as a dagger.Lazy (aliased
 * ApiProvider) with a star type, so only the chosen candidate is created by get(), and the result
 * is cast to the group type at that point. If the chosen provider's object does not implement that
 * group, the cast throws ClassCastException. The facade providers take the @RESULT groups, so
 * selection always happens before a facade is built, and ApiScope makes it happen once per
 * component.
 */
package com.rentenia.sdk.android.api.ui.feature.di

import dagger.Lazy as ApiProvider
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.GestureApi
import com.rentenia.sdk.android.api.external.UiApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.ui.feature.DefaultInfoCache
import com.rentenia.sdk.android.api.ui.feature.GestureApiFacade
import com.rentenia.sdk.android.api.ui.feature.SortCommandsUseCase
import com.rentenia.sdk.android.api.ui.feature.UiApiFacade
import com.rentenia.sdk.android.api.ui.feature.api.GestureApiGroup
import com.rentenia.sdk.android.api.ui.feature.api.SingleSideModeApiGroup
import com.rentenia.sdk.android.api.ui.feature.api.UiApiGroup
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import io.reactivex.rxjava3.core.Observable

@Module
internal class UiApiModule {

    /**
     * Eight candidate transports are offered, but only the one whose check matches first is ever
     * instantiated.
     */
    @Provides
    @ApiScope
    @RESULT
    fun provideUiApi(
        @Named("ui") feature: Feature?,
        @UNAVAILABLE
        unavailable: ApiProvider<*>,
        @MOCK
        mock: ApiProvider<*>,
        @AT
        at: ApiProvider<*>,
        @RPC
        rpc: ApiProvider<*>,
        @RPCGAIA
        rpcGaia: ApiProvider<*>,
        @RACE
        lorvevel: ApiProvider<*>,
        @CUSTOMRACE
        lorvevelCustom: ApiProvider<*>,
        @GAIA
        gaia: ApiProvider<*>
    ): UiApiGroup {


        // With no UI feature configured, the unavailable group is returned instead of failing
        // graph construction.
        if (feature == null)
            return unavailable.get() as UiApiGroup

        // The first matching check wins, so order decides ties. Gaia RPC is tested before plain
        // RPC, and Lorvevel before its custom variant. Reordering can change which transport a
        // feature gets.
        return when {

            feature.isMockFeature() -> mock.get() as UiApiGroup

            feature.isAtFeature() -> at.get() as UiApiGroup

            feature.isGaiaRpcFeature() -> rpcGaia.get() as UiApiGroup

            feature.isRpcFeature() -> rpc.get() as UiApiGroup

            feature.isLorvevelFeature() -> lorvevel.get() as UiApiGroup

            feature.isLorvevelRaceCustomFeature() -> lorvevelCustom.get() as UiApiGroup

            // Plain Gaia is tested last among the transports, so a feature that passes both
            // isGaiaRpcFeature and isGaiaFeature is given the rpcGaia group.
            feature.isGaiaFeature() -> gaia.get() as UiApiGroup

            else -> unavailable.get() as UiApiGroup
        }
    }

    /**
     * The feature is passed on as received, so the facade can get null here; rxScope can also be
     * null because the builder binds it as nullable.
     */
    @Provides
    @ApiScope
    @RESULT
    fun provideUiRepository(@RESULT singleSideModeApi: SingleSideModeApiGroup,
                            @RESULT uiApi: UiApiGroup,
                            schedulerProvider: SchedulerProvider,
                            pluginsObservable: Observable<List<CorePlugin>>,
                            rxScope: CoroutineRxScope?,
                            @Named("ui") feature: Feature?,
                            sortCommandsUseCase: SortCommandsUseCase,
                            defaultInfoCache: DefaultInfoCache
    ): UiApi =
        UiApiFacade(singleSideModeApi, uiApi, schedulerProvider, pluginsObservable, rxScope, feature, sortCommandsUseCase, defaultInfoCache)

    /**
     * The gesture facade needs only the selected gesture group and the schedulers.
     */
    @Provides
    @ApiScope
    @RESULT
    fun provideGestureRepository(@RESULT gestureApi: GestureApiGroup,
                                 schedulerProvider: SchedulerProvider
    ): GestureApi =
        GestureApiFacade(gestureApi, schedulerProvider)


    /**
     * Only the AT transport is offered as a gesture implementation. A feature that resolves to
     * mock, RPC, race or Gaia for the UI group still gets the unavailable gesture group here.
     */
    @Provides
    @ApiScope
    @RESULT
    fun provideGestureApi(
        @Named("ui") feature: Feature?,
        @UNAVAILABLE
        unavailable: ApiProvider<*>,
        @AT
        at: ApiProvider<*>
    ): GestureApiGroup {
        if (feature == null) {
            return unavailable.get() as GestureApiGroup
        }
        return if (feature.isAtFeature()) {
            at.get() as GestureApiGroup
        } else {
            unavailable.get() as GestureApiGroup
        }
    }

    /**
     * Reads the "single_side" feature, not the "ui" one. Because the comparisons are against true,
     * a null feature fails both checks and falls to the unavailable group, with no separate null
     * test.
     */
    @Provides
    @ApiScope
    @RESULT
    fun provideSingleSideModeApi(
        @Named("single_side") feature: Feature?,
        @UNAVAILABLE
        unavailable: ApiProvider<*>,
        @MOCK
        mock: ApiProvider<*>,
        @AT
        at: ApiProvider<*>
    ): SingleSideModeApiGroup {
        return when {
            feature?.isMockFeature() == true -> mock.get() as SingleSideModeApiGroup
            feature?.isAtFeature() == true -> at.get() as SingleSideModeApiGroup
            else -> unavailable.get() as SingleSideModeApiGroup
        }
    }
}
