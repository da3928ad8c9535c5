/*
 * Labeled item built from a phrase, which also serves as its label.
 */
package app.command.model

data class HotWord(
    val phrase: String,
) : LabeledItem() {
    override fun getLabel(): String = phrase
}
