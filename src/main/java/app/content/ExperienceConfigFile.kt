/*
 * Builds a VoiceFile named nameConfigFile.json; toString shows only name.
 */
package app.content

data class ExperienceConfigFile(val name: String) : VoiceFile("", "${name}ConfigFile.json") {

    override fun toString(): String = "ExperienceConfig(name=$name)"
}
