package app

import logging.Logger
import rentanex.model.IoDirection

/**
 * The language-collision role of the left-out ThemeInitializer grab-bag (its companion's
 * getNextFittingLanguageIfTheyAreSame and findFirstDifferentCode), as its own object under the name
 * its log line gives ("GetNextFittingLanguageIfTheyAreSameUseCase").
 */
object GetNextFittingLanguageIfTheyAreSameUseCase {

    /** The first of [codes] that differs from [code], or [code] when none does. */
    @JvmStatic
    fun findFirstDifferentCode(code: String, codes: List<String>): String {
        return codes.firstOrNull { it != code } ?: code
    }

    /**
     * Makes sure the input and output languages differ; selectionSource decides which side is
     * kept and which is replaced.
     */
    @JvmStatic
    fun getNextFittingLanguageIfTheyAreSame(
            inputLanguage: String,
            outputLanguage: String,
            availableInputCodes: List<String>,
            availableOutputCodes: List<String>,
            selectionSource: IoDirection,
    ): Pair<String, String> {
        // Only an exact string match counts as a collision; different languages are returned
        // unchanged.
        if (inputLanguage != outputLanguage) {
            return inputLanguage to outputLanguage
        }

        Logger.shared.log("AAK | GetNextFittingLanguageIfTheyAreSameUseCase | Collision detected. Resolving using First-Available strategy.")

        // The side named by selectionSource stays and the other side is replaced. If the list
        // offers nothing different, the pair stays as it was.
        return when (selectionSource) {
            IoDirection.INPUT -> inputLanguage to findFirstDifferentCode(inputLanguage, availableOutputCodes)
            IoDirection.OUTPUT -> findFirstDifferentCode(outputLanguage, availableInputCodes) to outputLanguage
        }
    }
}
