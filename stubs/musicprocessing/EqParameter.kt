// Stand-in for the GAIA client's music-processing (EQ) parameter keys (vendor library, not served by a registry).
package musicprocessing

/** What a music-processing (EQ) notification or error is about. */
enum class EqParameter {
    EQ_STATE,
    AVAILABLE_PRE_SETS,
    SELECTED_SET,
    USER_SET_BANDS_NUMBER,
    USER_SET_CONFIGURATION,
}
