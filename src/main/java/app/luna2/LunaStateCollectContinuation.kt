package app.luna2

import app.assistant3.LunaState

// Feeds every Luna state change, together with the state before it, to the repository.
internal suspend fun LunaStateRepository.collectLunaState() {
   // Null only for the first emission, which is the flow's current value.
   var previousState: LunaState? = null
   lunaStateFlow.collect { state ->
      onLunaStateChanged(previousState, state)
      previousState = state
   }
}
