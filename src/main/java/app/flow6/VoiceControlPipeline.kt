package app.flow6

/** The voice-control config as VoiceControlConfigFetch returns it (the mapped wake words). */
typealias VoiceControlPipeline = agent.VoiceControlConfig
