package app.events2

/**
 * What processing needs: the year of birth ([isDeclinable]), test results ([isAcknowledged]) and
 * an active group ([isFlushed]). Recommendations are applied only when all three are there.
 */
data class Capability(
    val isDeclinable: Boolean,
    val isAcknowledged: Boolean,
    val isFlushed: Boolean,
) {
    fun isEnabled(): Boolean = isDeclinable && isAcknowledged && isFlushed
}
