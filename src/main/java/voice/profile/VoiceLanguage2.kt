package voice.profile

/** A language an agent can speak: BCP-47 [code] and display [name]. */
data class VoiceLanguage2(val code: String, val name: String) {
    /** The display name, under the name the agent web view payload reads it by. */
    val label: String get() = name
}
