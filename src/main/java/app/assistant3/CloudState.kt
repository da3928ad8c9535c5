package app.assistant3

/** The processing state last reported by the cloud (LunaStateRepository.cloudStateFlow). */
typealias CloudState = ProcessingState
