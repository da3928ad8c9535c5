/*
 * Holds the debug details kept in the UI state. App version and environment default to fixed
 * strings, the version map defaults to empty, and every other field defaults to null until it is
 * filled in.
 */
package app.earbuds.control

data class DebugSectionState(
    val appVersion: String = "3.0.3 (74)",
    val serialNumberLeft: String? = null,
    val serialNumberRight: String? = null,
    val serialNumberHeadset: String? = null,
    val deviceIdLeft: String? = null,
    val deviceIdRight: String? = null,
    val deviceIdHeadset: String? = null,
    val firebaseId: String? = null,
    val firebaseMessagingToken: String? = null,
    val versionMap: Map<String, String> = emptyMap(),
    val environment: String = "production",
    val firmwareVersion: String? = null,
    val revisionNumber: String? = null
)
