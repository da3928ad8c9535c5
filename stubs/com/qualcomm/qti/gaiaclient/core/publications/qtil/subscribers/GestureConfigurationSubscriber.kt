// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// answers of the gesture configuration service.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfiguration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadConfiguration
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface GestureConfigurationSubscriber : Subscriber {
    fun onNumberOfTouchpads(touchpads: TouchpadConfiguration?)

    fun onGestures(gestures: Set<Gesture>?)

    fun onGestureContexts(contexts: Set<GestureContext>?)

    fun onActions(actions: Set<Action>?)

    fun onConfiguration(gesture: Gesture?, configuration: Set<GestureConfiguration>?)

    fun onConfigurationChanged(gesture: Gesture?)

    fun onConfigurationsReset()

    fun onError(info: GestureInfo?, reason: Reason?)
}
