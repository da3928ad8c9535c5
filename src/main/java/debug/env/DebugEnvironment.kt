/*
 * Holds build, device and messaging identifiers for a debug view. Callers must supply every field
 * except appVersion, environment and buildTime, which have defaults.
 */
package debug.env

/**
 * The display map is a LinkedHashMap, so its entries iterate in insertion order.
 */
data class DebugEnvironment(
    val appVersion: String = "3.0.3 (74)",
    val buildType: String,
    val revision: String?,
    val firmwareVersion: String?,
    val deviceIdHeadset: String?,
    val deviceIdLeft: String?,
    val deviceIdRight: String?,
    val serialNumberLeft: String?,
    val serialNumberRight: String?,
    val serialNumberHeadset: String?,
    val firebaseId: String?,
    val firebaseMessagingToken: String?,
    val dependencyVersionsMap: Map<String?, String?>,
    val environment: String = "production",
    val dependencyVersionsMapDisplay: LinkedHashMap<String?, String?>,
    val buildTime: String = "2026-05-29T08:58:49Z") {
}
