/*
 * Builds a repository for the translator feature over a Robolectric-backed settings store and an
 * in-memory agent map, then changes one agent's settings. It checks both the agent the repository
 * returns and the values read back from the store, and that the choice of active agent is kept per
 * feature id.
 */
package agents

import agent.AgentInfo
import agent.AgentLanguageSettings
import agent.AgentNotification
import agent.AgentSettings
import app.flow6.MapHolder
import app.settings4.AgentSettingsStore
import app.settings5.settingsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** F9: the AI app's settings (languages, auto-copy, response notification, active agent) kept per feature and agent. */
@RunWith(RobolectricTestRunner::class)
class AgentsRepositoryTest {

    private fun languages(code: String) = AgentLanguageSettings(code, null, true, listOf("en-US", "de-DE", "fr-FR"))

    @Test
    fun settingsChangeTheAgentAndAreKeptInTheAppSettingsStore() = runBlocking {
        val store = AgentSettingsStore(RuntimeEnvironment.getApplication().settingsDataStore)
        val agents = MapHolder()
        val repository = AgentsRepository("translator", store, agents)
        // The first notification is the auto-copy setting and the second is the response
        // notification, as the asserts below read them. They start with different sounds, so a
        // changed sound would show up.
        val settings = AgentSettings(AgentNotification(false, "ding"), AgentNotification(true, "pop"), languages("en-US"), languages("en-US"))
        repository.saveAgentInfo(AgentInfo("a1", "Translator", "", true, settings, emptyList(), null, emptyList()))

        repository.setLanguageInput("a1", "de-DE")
        repository.setOutputLanguage("a1", "fr-FR")
        repository.setAutoCopyToClipboard("a1", true)
        repository.setResponseNotification("a1", false)
        repository.setLanguageInput("unknown", "it-IT") // no such agent: nothing is stored

        val updated = repository.getAgentInfo("a1")!!.settings
        assertEquals("de-DE", updated.inputLanguageSettings.languageCode)
        assertEquals("fr-FR", updated.outputLanguageSettings.languageCode)
        // Changing the flag keeps the notification's sound: "ding" stays and only the flag flips.
        assertEquals(AgentNotification(true, "ding"), updated.autoCopy)
        assertEquals(AgentNotification(false, "pop"), updated.responseNotification)
        assertEquals("de-DE", store.getLanguageInput("translator", "a1"))
        assertEquals("fr-FR", store.getLanguageOutput("translator", "a1"))
        assertEquals(true, store.getAutoCopyToClipboard("translator", "a1"))
        assertEquals(false, store.getResponseNotification("translator", "a1"))
        assertNull(store.getLanguageInput("translator", "unknown"))

        // choosing the active agent: stored for this feature only
        assertNull(repository.getCurrentAgentInfo())
        repository.resetAgent("a1")
        assertEquals("a1", repository.getCurrentAgentInfo()?.id)
        // A repository for another feature, over the same store and map, finds no stored agent id.
        assertNull(AgentsRepository("chat", store, agents).getStoredAgentId())
    }
}
