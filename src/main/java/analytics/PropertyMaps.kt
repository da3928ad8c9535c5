package analytics

/** Property maps of the test-flow analytics events. */
object PropertyMaps {
    /** [base] followed by the tracker's own [extra] properties; a key in both keeps the value of [extra]. */
    @JvmStatic
    fun merge(base: Map<String, Any?>, extra: Map<String, Any?>?): Map<String, Any?> =
        if (extra.isNullOrEmpty()) base else base + extra
}
