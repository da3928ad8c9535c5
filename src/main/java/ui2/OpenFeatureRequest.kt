/*
 * SheetViewModel naming a feature to open; toString prints OpenFeature(featureId=…) instead of the
 * class name.
 */
package ui2

data class OpenFeatureRequest(
	val featureId: String,
) : SheetViewModel {

	override fun toString(): String = "OpenFeature(featureId=$featureId)"

}
