/*
 * A labeled item whose label is exactly its stored phrase string.
 */
package app.command.model

data class ChatAi(
    val phrase: String,
) : LabeledItem() {
    override fun getLabel(): String = phrase
}
