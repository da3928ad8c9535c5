package keys

/** Fixed analytics property sets of the profile screens. */
object AnalyticsKeys {
    /** Properties of the profile screen events (none beyond the module). */
    @JvmField
    val profileKey: Map<String, Any?> = emptyMap()

    /** Properties of the sign-up details event (none beyond the module). */
    @JvmField
    val PACKAGE: Map<String, Any?> = emptyMap()
}
