package app.descriptors

import agent.AgentWakeWord
import agent.AudioAppManifestWakeWord
import agents.VoiceControlConfigFetcher

/**
 * The voice-results role of [CallbackAdapter] as a class of its own (its frame is
 * app/events7/CollectionSyncContinuation): pairs each wake word of the audio app's manifest with
 * the voice pack's wake word of the same name, fetched through [configFetcher].
 */
class VoiceResultsCollector(private val configFetcher: VoiceControlConfigFetcher) {

    /**
     * One [AgentWakeWord] per manifest wake word whose identifier or phrase the voice pack
     * knows, in the manifest's order; the others are left out.
     */
    suspend fun collectVoiceResults(wakeWords: Collection<AudioAppManifestWakeWord>): List<AgentWakeWord> {
        val results = ArrayList<AgentWakeWord>()
        for (item in wakeWords) {
            val wakeWord = configFetcher().wakeWords.firstOrNull {
                it.wakeWord == item.identifier || it.wakeWord == item.phrase
            }
            if (wakeWord != null) {
                results.add(AgentWakeWord(item.agentId, item.identifier, wakeWord))
            }
        }
        return results
    }
}
