package com.rentenia.sdk.store.ui.store

import app.di12.AppContainer
import base.BaseComposeFragment
import app.events.EventManager
import app.marketplace.StoreState
import app.marketplace.StoreUpdate
import app.marketplace.storeUpdateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ui2.BundleUi

/*
 * What the browse screen ([StoreFragment]) reads under names the store's state and models hold
 * under others, and the store's own buses it listens to.
 */

/** The bundles are loading (the state's [StoreState.areBundlesLoading]). */
internal val StoreState.isLoading: Boolean get() = areBundlesLoading

/** The profile button shows (the state's [StoreState.showProfileButton]). */
internal val StoreState.isProfileButtonVisible: Boolean get() = showProfileButton

/** The story video plays unless the screen asked it to pause ([StoreState.shouldPauseVideo]). */
internal val StoreState.isVideoPlaying: Boolean get() = !shouldPauseVideo

/** The story page the pager opens at ([StoreState.initialVideoPagerPage]). */
internal val StoreState.currentVideoPage: Int get() = initialVideoPagerPage

/** A purchase runs while a bundle is being bought ([StoreState.loadingBundleId]). */
internal val StoreState.isPurchaseInProgress: Boolean get() = loadingBundleId != null

/**
 * The base that relative image and video paths resolve against: none, since the offering gives
 * every image and video as a full URL (the bundle mapper passes them on as the server sends them).
 */
internal val StoreState.baseUrl: String? get() = null

/** The bundle's story video ([BundleUi.videoUri]). */
internal val BundleUi.videoUrl: String? get() = videoUri

/** The still of the bundle's story video ([BundleUi.videoThumbnailUri]). */
internal val BundleUi.videoThumbnailUrl: String? get() = videoThumbnailUri

/** The store's content as it loads: [StoreUpdate.Loading], then the loaded offering. */
internal fun AppContainer.storeUpdates(): Flow<StoreUpdate> = storeUpdateFlow(forceRefresh = false)

/**
 * The store's events for the browse screen: the host posts redirections into the store
 * (app.marketplace.StoreDetailState) and other store events here; the screen hands each to its
 * view model (MarketViewModel.onStoreEvent).
 */
object StoreEvents {
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
}

/** The host's event bus, which the store screens tell to hide or show the host's navigation. */
object HostEvents {
    private val manager = EventManager()

    val bus: EventManager.Events get() = manager.events
}

/** The host's event bus as the store's screens reach it. */
internal val BaseComposeFragment.hostEvents: HostEvents get() = HostEvents
