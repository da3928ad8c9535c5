/*
 * Adapts the Gaia gesture-configuration subscriber to optional Kotlin callbacks registered by
 * chained setters; each setter stores its lambda and returns the adapter. Every publication
 * override first calls its own callback, if set, and then onAnyComplete. The completion callback
 * therefore fires after each non-error publication of any kind, even one with no callback
 * registered. onError instead wraps the info key and reason into a Throwable and never calls
 * onAnyComplete. The adapter asks for UI-thread delivery of GESTURE_CONFIGURATION publications.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureInfo as GestureKey
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action as Action2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext as GaiaGestureContext
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadConfiguration as GainCoroutine
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfiguration
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.GestureConfigurationSubscriber as Subscriber
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category

internal class GestureConfigurationSubscriberAdapter() : Subscriber {

    /**
     * Each callback slot starts null, and a null slot turns the matching publication into a no-op
     * apart from onAnyComplete.
     */
    private var onActions: ((actions: Set<Action2>?) -> Unit)? = null
    private var onConfiguration: ((gesture: GaiaGesture?, configuration: Set<GestureConfiguration>?) -> Unit)? = null
    private var onConfigurationChanged: ((gesture: GaiaGesture?) -> Unit)? = null
    private var onConfigurationsReset: (() -> Unit)? = null
    private var onAnyComplete: (() -> Unit)? = null
    private var onGestureContexts: ((contexts: Set<GaiaGestureContext>?) -> Unit)? = null
    private var onGestures: ((gestures: Set<GaiaGesture>?) -> Unit)? = null
    private var onNumberOfTouchpads: ((touchpads: GainCoroutine?) -> Unit)? = null
    private var onError: ((error: Throwable) -> Unit)? = null

    // allow comprehensive callback
    constructor(onComplete: () -> Unit, onError: (Throwable) -> Unit) : this() {
        // The secondary constructor fills only the completion and error slots; the onComplete and
        // onError setters later overwrite them.
        onAnyComplete = onComplete
        this.onError = onError
    }

    /**
     * The setters share names with the subscriber overrides and are told apart by parameter type:
     * a function registers a callback, data delivers a publication. Each call replaces any earlier
     * callback of that kind, so only the last one registered runs.
     */
    fun onActions(callback: (actions: Set<Action2>?) -> Unit): GestureConfigurationSubscriberAdapter {
        onActions = callback
        return this
    }

    fun onConfiguration(callback: (gesture: GaiaGesture?, configuration: Set<GestureConfiguration>?) -> Unit): GestureConfigurationSubscriberAdapter {
        onConfiguration = callback
        return this
    }

    fun onConfigurationChanged(callback: (gesture: GaiaGesture?) -> Unit): GestureConfigurationSubscriberAdapter {
        onConfigurationChanged = callback
        return this
    }

    fun onConfigurationsReset(callback: () -> Unit): GestureConfigurationSubscriberAdapter {
        onConfigurationsReset = callback
        return this
    }

    fun onComplete(callback: () -> Unit): GestureConfigurationSubscriberAdapter {
        onAnyComplete = callback
        return this
    }

    fun onError(callback: (throwable: Throwable) -> Unit): GestureConfigurationSubscriberAdapter {
        onError = callback
        return this
    }

    fun onGestureContexts(callback: (contexts: Set<GaiaGestureContext>?) -> Unit): GestureConfigurationSubscriberAdapter {
        onGestureContexts = callback
        return this
    }

    fun onGestures(callback: (gestures: Set<GaiaGesture>?) -> Unit): GestureConfigurationSubscriberAdapter {
        onGestures = callback
        return this
    }

    fun onNumberOfTouchpads(callback: (touchpads: GainCoroutine?) -> Unit): GestureConfigurationSubscriberAdapter {
        onNumberOfTouchpads = callback
        return this
    }

    /**
     * A null actions set is passed to the callback unchanged.
     */
    override fun onActions(actions: Set<Action2>?) {
        onActions?.invoke(actions)
        onAnyComplete?.invoke()
    }

    override fun onConfiguration(gesture: GaiaGesture?, configuration: Set<GestureConfiguration>?) {
        onConfiguration?.invoke(gesture, configuration)
        onAnyComplete?.invoke()
    }

    override fun onConfigurationChanged(gesture: GaiaGesture?) {
        onConfigurationChanged?.invoke(gesture)
        onAnyComplete?.invoke()
    }

    override fun onConfigurationsReset() {
        onConfigurationsReset?.invoke()
        onAnyComplete?.invoke()
    }

    /**
     * key and error appear only in the message text; the Throwable carries no cause and no typed
     * reason.
     */
    override fun onError(key: GestureKey?, error: ErrorCode2?) {
        onError?.invoke(Throwable("Error fetching gesture configuration info $key \n Reason: $error"))
    }

    override fun onGestureContexts(contexts: Set<GaiaGestureContext>?) {
        onGestureContexts?.invoke(contexts)
        onAnyComplete?.invoke()
    }

    override fun onGestures(gestures: Set<GaiaGesture>?) {
        onGestures?.invoke(gestures)
        onAnyComplete?.invoke()
    }

    override fun onNumberOfTouchpads(touchpads: GainCoroutine?) {
        onNumberOfTouchpads?.invoke(touchpads)
        onAnyComplete?.invoke()
    }

    /**
     * Both overrides return fixed values, so every adapter instance reports UI-thread execution
     * and the same category.
     */
    override fun getExecutionType(): ExecutionType = ExecutionType.UI_THREAD

    override fun getSubscription(): SubscriptionTopic = Category.GESTURE_CONFIGURATION
}
