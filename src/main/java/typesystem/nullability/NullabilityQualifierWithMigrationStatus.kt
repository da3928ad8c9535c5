package typesystem.nullability

/**
 * As a data class, two instances with the same qualifier and flag are equal.
 */
data class NullabilityQualifierWithMigrationStatus(
    val qualifier: Yv.g_2,
    val isForWarningOnly: Boolean,
)
