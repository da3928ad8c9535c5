/*
 * SheetViewModel naming a feature to open; it keeps the generated data-class toString.
 */
package ui2

data class OpenFeature(
	val featureId: String,
) : SheetViewModel
