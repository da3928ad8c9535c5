package audioapps

import app.packages.AudioAppEventChannels
import app.settings4.AgentSettingsStore

/** The app's settings store for one position of the audio app's model (touch controls, shortcuts). */
fun AudioAppStateProvider(settings: AgentSettingsStore, kind: Int): AgentSettingsStore = settings

/** The app's event streams for one position of the audio app's model (shortcuts, voice status). */
fun EventChannelProvider(channels: AudioAppEventChannels, kind: Int): AudioAppEventChannels = channels
