/*
 * SheetViewModel naming a feature to close by featureId; toString prints Close(featureId=…).
 */
package ui2

data class CloseFeature(
	val featureId: String,
) : SheetViewModel {

	override fun toString(): String = "Close(featureId=$featureId)"

}
