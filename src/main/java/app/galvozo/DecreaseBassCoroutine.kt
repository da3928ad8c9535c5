/*
 * Lowers the bass plugin's level by one: it reads the current level, subtracts one, and writes the
 * result back.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginBass

class DecreaseBassCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        val bass = owner.bassPlugin.value as CorePluginBass
        val currentLevel = (owner.bassPlugin.value as CorePluginBass).getLevel()
        // No lower bound is applied here, so a level of 0 is sent on as -1.
        val newLevel = currentLevel - 1
        bass.setLevel(newLevel)
    }

}
