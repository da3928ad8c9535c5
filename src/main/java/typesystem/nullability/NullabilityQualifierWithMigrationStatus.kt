/*
 * Pairs a nullability qualifier with a flag marking it as for warnings only.
 */
package typesystem.nullability

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier,
    val isForWarningOnly: Boolean,
)
