package com.rentenia.earbuds.presentation.store

import androidx.fragment.app.Fragment
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.build.AppConfig
import app.build.BrandBuildType
import app.dashboard.DashboardViewModel
import app.store.Campaign
import app.store.Experience
import app.store.NoOpCallback
import app.store.Redirection
import com.rentenia.sdk.store.ui.store.StoreEvents
import app.marketplace.StoreDetailState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import storesdk.StoreLoadingStatus
import ui2.EntityKind

/*
 * The store tab's ([StoreFragment]) view of the app's store pieces, under the names it uses.
 */

/** The holder of the experience the store sends the user to (the app's single instance, di3). */
typealias StoreStateHolder = app.store.StoreStateHolder

/** The experience the store tab sends the user to; the dashboard's panel picks it up. */
var StoreStateHolder.expId: ExperienceType?
    get() = state
    set(value) {
        state = value
    }

/** The pending redirection into the store (the app's single instance, di3). */
typealias RedirectionDispatcher = app.store.RedirectionDispatcher

/** The pending redirection, NoOpCallback when there is none. */
val RedirectionDispatcher.redirections: StateFlow<Redirection>
    get() = stateFlow

/**
 * Hands the pending redirection to the store's browse screen: an experience becomes the store
 * item the screen shows ([StoreEvents], a [StoreDetailState] of [EntityKind.EXPERIENCE]); a
 * campaign has no item there. Either way the redirection is then cleared, as the store tab's
 * navigation step does (app.store.NavigationEventCoroutine). [fragment] is the store tab.
 */
suspend fun RedirectionDispatcher.redirect(fragment: Fragment) {
    when (val redirection = stateFlow.value) {
        is Experience -> {
            StoreEvents.events.tryEmit(StoreDetailState(EntityKind.EXPERIENCE, redirection.id))
            redirect(NoOpCallback.INSTANCE)
        }
        is Campaign -> redirect(NoOpCallback.INSTANCE)
        else -> Unit
    }
}

/** The build's brand and build type ([AppConfig.brandBuildType]). */
internal val AppConfig.buildType: BrandBuildType
    get() = brandBuildType

/** The experience id that names no experience. */
internal val ExperienceType.Companion.UNKNOWN: ExperienceType
    get() = ExperienceType(FeatureId.UNKNOWN.id)

/** The store's own experience (its browse screen). */
internal val ExperienceType.Companion.STORE: ExperienceType
    get() = ExperienceType(FeatureId.STORE.id)

/** What the store tab reads of the store's state: whether its content has loaded. */
class StoreTabState(val isLoaded: Boolean)

private val storeTabScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

private val storeTabState: StateFlow<StoreTabState> =
    StoreLoadingStatus.loaded.map { StoreTabState(it) }
        .stateIn(storeTabScope, SharingStarted.Eagerly, StoreTabState(StoreLoadingStatus.loaded.value))

/** The store's state as the store tab reads it from its view model. */
internal val DashboardViewModel.uiState: StateFlow<StoreTabState?>
    get() = storeTabState

/** Whether the store tab is showing (it clears this when it goes). */
internal var DashboardViewModel.isStoreActive: Boolean
    get() = StoreTab.active
    set(value) {
        StoreTab.active = value
    }

/** The store tab's own app-wide flag. */
internal object StoreTab {
    @Volatile
    var active = false
}
