/*
 * Describes an experience by its id and file name, and uses the file name as its label.
 */
package app.command

data class ExperienceConfig(
    val experienceId: String,
    val fileName: String,
    val isDynamicApp: Boolean
) : CommandDescriptor() {

    override fun getLabel(): String = fileName
}
