/*
 * Holds one phrase as a labeled item, returning it as label.
 */
package app.command.model

data class Assistant(
    val phrase: String,
) : LabeledItem() {
    override fun getLabel(): String = phrase
}
