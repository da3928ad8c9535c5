/*
 * An immutable UI snapshot holding the target URL, the loading and error flags, and the debug
 * options.
 */
package app.welnoza

import audio.debug.AudioAppsDebugOptions

data class RentaNexState(
    val url: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val audioAppsDebugOptions: AudioAppsDebugOptions,
)
