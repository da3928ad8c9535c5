// Stand-in for the GAIA client's music-processing error reasons (vendor library, not served by a registry).
package musicprocessing

/** Why the headset refused a music-processing (EQ) request. */
enum class ErrorCode2 {
    NOT_SUPPORTED,
    INVALID_PARAMETER,
    INCORRECT_STATE,
    IN_PROGRESS,
    TIMED_OUT,
    UNKNOWN,
}
