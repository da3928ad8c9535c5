package app.voice.di

import app.luna2.VoiceControlUseCase

// Every variant keeps the same repository; the variant number is not stored.
class VoiceControlHolder(val voiceControlRepository: VoiceControlUseCase, variant: Int)
