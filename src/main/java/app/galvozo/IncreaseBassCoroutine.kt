/*
 * Raises the bass plugin's level by one: it reads the current level and writes back that value
 * plus one.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.CorePluginBass

class IncreaseBassCoroutine(
    private val owner: KeywordInjector
) : suspend () -> Unit {

    override suspend fun invoke() {
        val bassPlugin = owner.bassPlugin.value as CorePluginBass
        val currentLevel = (owner.bassPlugin.value as CorePluginBass).getLevel()
        // No upper bound is checked before setLevel.
        bassPlugin.setLevel(currentLevel + 1)
    }

}
