package app.keys

/**
 * The value analytics events carry for an SDK module that reports no version of its own.
 */
object AnalyticsKeys {
    const val DEFAULT: String = "default"

    override fun toString(): String = DEFAULT
}
