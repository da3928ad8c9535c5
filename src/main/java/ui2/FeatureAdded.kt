/*
 * SheetViewModel carrying the featureId of a feature that was added.
 */
package ui2

data class FeatureAdded(
	val featureId: String,
) : SheetViewModel
