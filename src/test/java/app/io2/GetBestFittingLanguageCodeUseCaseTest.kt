/*
 * Sets the app locales through LocaleManager and asks GetBestFittingLanguageCodeUseCase to choose
 * among pack tags. The cases go from an exact tag, to the same language, to an English pack, and
 * to en-US when nothing fits or the list is empty.
 */
package app.io2

import android.app.LocaleManager
import android.os.LocaleList
import app.flow6.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** F2: the voice-control language offered first is the pack that best fits the phone's language, else English. */
@RunWith(RobolectricTestRunner::class)
class GetBestFittingLanguageCodeUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun pick(phone: String, packs: List<String>): String {
        // Each call replaces the app locales, so no case depends on the one before it.
        app.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.forLanguageTags(phone)
        return GetBestFittingLanguageCodeUseCase(AppContextHolder(app)).selectBestFittingLanguage(packs)
    }

    @Test
    fun exactTagThenSameLanguageThenEnglishThenEnUs() {
        assertEquals("de-AT", pick("de-AT", listOf("de-DE", "de-AT", "en-GB")))
        assertEquals("de-DE", pick("de-AT", listOf("fr-FR", "de-DE", "en-GB")))
        assertEquals("en-GB", pick("ja-JP", listOf("fr-FR", "en-GB", "en-US")))
        assertEquals("en-US", pick("ja-JP", listOf("fr-FR")))
        assertEquals("en-US", pick("ja-JP", emptyList()))
    }
}
