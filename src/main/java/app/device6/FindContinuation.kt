package app.device6

import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Side

/**
 * Matches a button destination against the headset's key settings (DeviceSettingsCallback): the
 * key number of each side, the action code of a gesture and the command of a function code.
 * TaskDispatcher kind 10 passes the headset button plugin as this resolver.
 */
interface FindContinuation {
    val keyNumBySide: Map<Side, Int>

    fun actionOf(gesture: Gesture): Int

    val commandByFunction: Map<Int, Command>
}
