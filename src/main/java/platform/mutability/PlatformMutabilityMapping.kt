/*
 * Pairs a Java class identifier with its read-only and mutable Kotlin identifiers.
 */
package platform.mutability

import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

data class PlatformMutabilityMapping(
    val javaClass: b_2,
    val kotlinReadOnly: b_2,
    val kotlinMutable: b_2,
)
