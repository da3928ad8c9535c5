/*
 * Sets the owner's hearing-mode plugin to OFF. This has the same effect as SetOffModeCoroutine but
 * goes through intermediate variables.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingMode

class SetOffModeAltCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        val corePlugin = owner.hearingModePlugin.value as CorePluginHearingMode
        val offMode = HearingMode.OFF
        corePlugin.setMode(offMode)
    }

}
