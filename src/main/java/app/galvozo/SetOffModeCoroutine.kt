/*
 * Turns the hearing mode off by casting the owner's hearing-mode plugin and calling setMode with
 * HearingMode.OFF.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingMode

class SetOffModeCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        (owner.hearingModePlugin.value as CorePluginHearingMode).setMode(HearingMode.OFF)
    }

}
