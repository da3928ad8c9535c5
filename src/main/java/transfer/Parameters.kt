/*
 * Groups transfer option flags with an optional listener and a timeout.
 */
package transfer

import com.jieli.bluetooth.tool.callback.f_2

data class Parameters(
    val isHoldable: Boolean,
    val isAcknowledged: Boolean,
    val isFlushed: Boolean,
    val useRwcp: Boolean,
    val listener: f_2?,
    val timeout: Long,
)
