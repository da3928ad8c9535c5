package app.ui.util

import com.rentenia.sdk.android.api.model.common.State

/**
 * The on/off conversions of the SDK's [State] (the role R8 merged into MiscUtils): device
 * controllers read a switch state as a Boolean and write a Boolean as a State.
 */
object StateSwitch {

    @JvmStatic
    fun isOn(state: State): Boolean = state.isOn

    @JvmStatic
    fun toState(enabled: Boolean): State = if (enabled) State.ON else State.OFF
}
