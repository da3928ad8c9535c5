/*
 * Logs the requested preset index at debug level, then passes it unchanged to the equalizer's
 * setCurrentPresetId.
 */
package app.galvozo

import com.rentenia.sdk.android.logger.L

class SetPresetIdCoroutine(
    private val presetController: EqualizerPlugin
) : suspend (Int) -> Unit {

    override suspend fun invoke(presetIndex: Int) {
        L.d("Dispatching preset index $presetIndex")
        presetController.setCurrentPresetId(presetIndex)
    }

}
