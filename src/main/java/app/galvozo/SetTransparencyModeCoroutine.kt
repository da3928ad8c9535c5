/*
 * Switches the hearing-mode plugin to TRANSPARENCY by casting the owner's plugin value to
 * CorePluginHearingMode and calling setMode once.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingMode

class SetTransparencyModeCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        val hearingModeRef = owner.hearingModePlugin.value as CorePluginHearingMode
        hearingModeRef.setMode(HearingMode.TRANSPARENCY)
    }

}
