package app.ui

import app.command.LanguageWakeWord
import app.command.model.HotWordPhrase
import app.voice.VoiceControlRegistry

/**
 * The snapshotFlow block of ShortcutsUseCase.combineShortcutFlows ([kind] 13, the one its call
 * site creates): the hot-word phrases of the voice configuration that voice control last supplied
 * (the wake words that a hot-words voice pack turned into HotWordPhrase); none while voice control
 * is not set up or has no configuration.
 */
class FocusRequesterFactory(private val kind: Int) : () -> List<HotWordPhrase> {
    override fun invoke(): List<HotWordPhrase> {
        val configuration = VoiceControlRegistry.instance?.dispatcher?.getDataSource()?.pendingCommand?.value
            ?: return emptyList()
        return configuration.configuration.wakeWords
            .filterIsInstance<LanguageWakeWord>()
            .map { it.wakeWord }
            .filterIsInstance<HotWordPhrase>()
    }
}
