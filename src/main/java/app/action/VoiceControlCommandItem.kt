package app.action

/** One voice command of the hearing-modes sheet: the same display data as [VoiceControlCommandViewState]. */
typealias VoiceControlCommandItem = VoiceControlCommandViewState
