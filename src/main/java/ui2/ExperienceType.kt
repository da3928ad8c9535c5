/*
 * FilterType wrapping a raw experience type string; as a plain class, it compares by identity
 * only.
 */
package ui2

internal class ExperienceType(
	val type: String
) : FilterType
