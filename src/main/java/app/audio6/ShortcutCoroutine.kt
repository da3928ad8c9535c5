/*
 * Logs a triggered shortcut id and passes it unchanged to the voice input handler.
 */
package app.audio6

import app.logging.Logger2

internal class ShortcutCoroutine(
    private val manager: AudioModel,
) {
    suspend operator fun invoke(shortcut: String) {
        Logger2.instance.error("AAK | AudioModel | Received triggered shortcut: $shortcut")
        manager.voiceInputHandler.handleShortcutActionById(shortcut)
    }
}
