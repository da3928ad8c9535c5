/*
 * Declares the device-side gesture operations as Rx types. Reads of the touchpad layout, the
 * supported gestures, actions and contexts, and one gesture's configuration each return a Single.
 * Writing or resetting the commands of a side, key and gesture returns a Completable with no
 * value.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext as GaiaGestureContext
import io.reactivex.rxjava3.core.Single as C_2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadConfiguration
import io.reactivex.rxjava3.core.Completable as b_2

interface GaiaRemoteDataSource {
    fun fetchTouchpads() : C_2<TouchpadConfiguration>
    fun fetchSupportedGestures() : C_2<List<SupportedGesture>>
    fun fetchSupportedActions() : C_2<List<Action>>
    fun fetchGestureContexts() : C_2<List<GaiaGestureContext>>
    fun fetchGestureConfig(gaiaGesture: GaiaGesture) : C_2<GestureConfigurationResult>
    /**
     * GaiaUiDataProvider takes context from the first configuration returned by fetchGestureConfig
     * for the same gesture.
     */
    fun setCommands(side: Side, key: Key, gesture: GaiaGesture, context: GaiaGestureContext, commands: List<Command>) : b_2
    fun resetCommands(side: Side, key: Key, gesture: GaiaGesture) : b_2
}
