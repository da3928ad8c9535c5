/*
 * Builds a set-gesture-configuration request from a domain side, a Gaia gesture and domain
 * commands, turning each command into a configuration entry for the chosen touchpad.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.rentenia.sdk.android.api.ui.data.gaia.mapper.DomainCommandToGaiaActionMapper
import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfigurations as AuthClients
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetGestureConfigurationRequest as SetConfigurationRequest
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContexts as GaiaGestureContextType
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfiguration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadSide
import com.qualcomm.qti.gaiaclient.core.requests.core.Request as Request2
import javax.inject.Inject

class SetGestureConfigurationRequestFactory @Inject constructor(
    private val domainCommandToGaiaActionMapper: DomainCommandToGaiaActionMapper){

    fun create(side: Side, gesture: GaiaGesture, commands: List<Command>): Request2 {

        // Only LEFT and RIGHT keep their own touchpad; every other Side, such as HEADSET, is sent
        // as BOTH.
        val touchpadSide = when (side) {
            Side.LEFT -> TouchpadSide.LEFT
            Side.RIGHT -> TouchpadSide.RIGHT
            else -> TouchpadSide.BOTH
        }

        // Each entry's context is the first GestureContexts entry, in declaration order, whose
        // supportedActions contains the mapped action. When no context supports it, first throws
        // NoSuchElementException and no request is built.
        val gestureConfigurations = commands.map {
            val action = domainCommandToGaiaActionMapper.map(it)
            GestureConfiguration(
                touchpadSide,
                GaiaGestureContextType.entries.first { context -> context.supportedActions.contains(action) },
                action
            )
        }

        // The entries are collected into a set and wrapped with the gesture's id rather than the
        // gesture object.
        return SetConfigurationRequest(
            AuthClients(gesture.id, gestureConfigurations.toSet())
        )
    }
}
