/*
 * Bundles several callbacks into one function object: kind selects a branch, which casts target
 * and value to that branch's types and then tests flag or passes it on. A target or value of the
 * wrong type for the kind throws ClassCastException.
 */
package app.controls2

import androidx.media3.common.BasePlayer
import V3.D_2
import androidx.media3.exoplayer.ExoPlayer
import app.hearing.model.SuperhearingMode
import c0.j_2
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceDataProvider
import y.z_2
import y0.L_2

class ActionHandler(
    val target: Any,
    val flag: Boolean,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Takes flag first and only reorders the arguments into the primary constructor.
     */
    constructor(flag: Boolean, target: Any, kind: Int) : this(target, flag, kind)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Checked with flag true gives ANC, checked with flag false gives TRANSPARENCY,
                // and unchecked gives OFF whatever flag is.
                val isChecked = value as Boolean
                val onModeChange = target as (SuperhearingMode) -> Unit
                if (isChecked) {
                    if (flag) onModeChange(SuperhearingMode.ANC)
                    else onModeChange(SuperhearingMode.TRANSPARENCY)
                } else {
                    onModeChange(SuperhearingMode.OFF)
                }
                return kotlin.Unit
            }
            1 -> {
                val layer = value as L_2
                val refreshState = target as j_2
                // Moves the indicator with the pull position and, while not refreshing, scales it in
                layer.v(refreshState.e.g() - Float.fromBits((layer.t and 0xFFFFFFFFL).toInt()))
                if (flag && !refreshState.b()) {
                    // The ratio goes through z_2.b.b and is then clamped, so 1.3 becomes 1f and
                    // -0.2 becomes 0f, and h and i get the same value.
                    val raw = z_2.b.b(refreshState.e.g() / refreshState.g.g())
                    val normalized = raw.coerceIn(0f, 1f)
                    layer.h(normalized)
                    layer.i(normalized)
                }
                return kotlin.Unit
            }
            2 -> {
                val payload = value as ByteArray
                // This is the only branch that returns its call's result rather than Unit.
                return LorvevelCustomDeviceDataProvider.v(target as LorvevelCustomDeviceDataProvider, flag, payload)
            }
            else -> {
                val update = value as D_2
                val player = target as ExoPlayer
                // Every kind other than 0, 1 or 2 lands here: flag true pauses the player, and
                // false plays it.
                if (flag) (player as BasePlayer).pause()
                else (player as BasePlayer).play()
                return kotlin.Unit
            }
        }
    }
}
