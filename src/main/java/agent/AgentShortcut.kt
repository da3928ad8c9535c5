package agent

/**
 * A shortcut offered by an agent in the audio-app manifest: a known action or an unknown one
 * kept as raw data.
 */
interface AgentShortcut {
    val id: String
    val title: String
    val icon: AudioAppManifestUiIcon
}
