package com.rentenia.sdk.android.di.modules

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.devices.interactor.ConnectionState

/**
 * Element type of the plugins stream handed to every feature component: the plugins currently
 * registered with the device interactor.
 */
internal typealias Plugin = List<@JvmSuppressWildcards CorePlugin>

/**
 * Element type of the device connection-state stream handed to the feature components.
 */
internal typealias BaseDeviceState = ConnectionState
