/*
 * Names a shortcuts configuration file and uses that file name as its label.
 */
package app.command

data class ShortcutsConfig(
    val fileName: String,
) : CommandDescriptor() {

    override fun getLabel(): String = fileName
}
