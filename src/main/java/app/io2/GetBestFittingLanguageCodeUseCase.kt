/*
 * Picks one code from a list of available language codes to suit the device locale. It tries an
 * exact tag match first, then a code with the same primary language, then any English code, and
 * finally "en-US".
 */
package app.io2

import android.app.LocaleManager
import android.os.Build
import app.flow6.AppContextHolder
import app.logging.Logger2
import java.util.Locale

class GetBestFittingLanguageCodeUseCase(private val systemInfoDataSource: AppContextHolder) {

    /**
     * Get The best fitting language based on system settings - if match cannot be found select English
     */
    fun selectBestFittingLanguage(availableLanguageCodes: List<String>): String {
        // On API 33 and later the per-app locale is used before the system locale list, and older
        // versions use the JVM default; a null from either path becomes en-US.
        val systemLocale = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val localeManager =
                systemInfoDataSource.context.getSystemService(LocaleManager::class.java)!!
            localeManager.applicationLocales[0] ?: localeManager.systemLocales[0]
        } else {
            Locale.getDefault()
        }) ?: Locale("en", "US")
        // For example, system de-AT with [en-GB, de-DE] has no exact match (that check is
        // case-sensitive), so de-DE wins on the primary subtag "de". With [fr-FR, en-GB], en-GB is
        // returned.
        val systemLanguageTag = systemLocale.toLanguageTag().ifBlank { "en-US" }
        Logger2.instance.debug("AAK | GetBestFittingLanguageCodeUseCase | System language is $systemLanguageTag, available languages $availableLanguageCodes")

        // Get the best matching locale
        var result: String? = systemLanguageTag
            .takeIf { availableLanguageCodes.contains(it) }
            ?: availableLanguageCodes
            .firstOrNull { it.split("-")[0].lowercase() == systemLanguageTag.split("-")[0].lowercase() }
                ?: availableLanguageCodes.firstOrNull { it.split("-")[0].lowercase() == "en" }
        // This is reached only when nothing matched and no code is English, as with an empty list.
        if (result == null) {
            Logger2.instance.error("AAK | GetBestFittingLanguageCodeUseCase | No suitable language found - set default: en-US")
            result = "en-US"
        }
        return result
    }
}
