package com.rentenia.earbuds.presentation.dashboard

import android.view.View
import app.dashboard.deviceRepository
import app.dispatch3.Dispatcher
import app.store.NoOpCallback
import app.store.Redirection
import app.store.RedirectionDispatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rentenia.sdk.android.api.model.config.FeatureType
import connectionstate.getInteractorIfConnected
import headphone.playback.SavePresetContinuation
import kotlinx.coroutines.flow.first

// The steps DashboardFragment calls on its injected holders and on its bottom bar.

/**
 * The connected headset's configuration declares the device-info feature, the one that serves its
 * battery levels (DeviceApiFacade.observeBatteryStatus). False while no headset session is
 * connected.
 */
fun Dispatcher.isBatteryLevelFeatureAvailable(): Boolean {
    val state = deviceRepository.appStateRepository.currentState()
    val session = getInteractorIfConnected(state) as? SavePresetContinuation ?: return false
    return session.interactor.config.getFeature(FeatureType.DEVICE_INFO) != null
}

/**
 * Lays the bottom menu out for the build's hand: a right-hand layout mirrors the bar, so that its
 * first tab sits under the right thumb; otherwise the bar runs left to right.
 */
fun BottomNavigationView.updateBottomMenu(isRightHandLayout: Boolean) {
    layoutDirection = if (isRightHandLayout) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
}

/** Suspends until a redirection is pending (anything but [NoOpCallback]) and returns it. */
suspend fun RedirectionDispatcher.awaitRedirect(): Redirection =
    stateFlow.first { it != NoOpCallback.INSTANCE }
