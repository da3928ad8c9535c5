package app.dispatch3

import java.util.Locale

/**
 * The language-name role of the AppUtils grab-bag: the display name of a language code, for the
 * language-update prompt (app/dashboard/FotaUpdateDialogJob, which imports it as AppUtils).
 */
object LocaleDisplayNames {

    /**
     * Only the part before the first "_" (or "-" when there is no "_") is used. The language
     * name is given in its own language with the first letter upper-cased. For example,
     * "pt_BR" with region "Brasil" gives "Português Brasil".
     */
    @JvmStatic
    fun localeDisplayName(code: String, region: String?): String {
        val delimiter = if (code.contains("_", false)) "_" else "-"
        val strId = code.trim().split(delimiter).firstOrNull()
        val locale = Locale(strId.toString())
        val displayLanguage = locale.getDisplayLanguage(locale)
        val languageTitleCase =
            if (displayLanguage.isNotEmpty()) {
                displayLanguage[0].uppercaseChar() + displayLanguage.substring(1)
            } else {
                displayLanguage
            }
        return if (region != null) "$languageTitleCase $region" else languageTitleCase
    }
}
