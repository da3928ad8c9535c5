package com.rentenia.sdk.android.api.ui.data.gaia

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import gestures.GaiaGesture
import gestures.GaiaGestureContext
import vu.C_2
import vu.b_2

/**
 * Fetches take no arguments except fetchGestureConfig. setCommands targets one side, key, gesture
 * and context; resetCommands takes no context.
 */
interface GaiaRemoteDataSource {
    fun fetchTouchpads() : C_2<*>
    fun fetchSupportedGestures() : C_2<*>
    fun fetchSupportedActions() : C_2<*>
    fun fetchGestureContexts() : C_2<*>
    fun fetchGestureConfig(gaiaGesture: GaiaGesture) : C_2<*>
    fun setCommands(side: Side, key: Key, gesture: GaiaGesture, context: GaiaGestureContext, commands: List<Command>) : b_2
    fun resetCommands(side: Side, key: Key, gesture: GaiaGesture) : b_2
}
