/*
 * Keeps the Luna connection state and the cloud state, and reacts to each Luna state change.
 * updateState writes lunaStateFlow; the collector launched in init passes each new value and the
 * value before it to onLunaStateChanged on the main dispatcher. That handler plays sounds first;
 * then, on Disconnected, it resets cloudStateFlow to UNKNOWN and clears audio focus. regenerate
 * stands apart from this flow and needs the cloud socket to be open already.
 */
package app.luna2

import app.assistant3.CloudState
import app.assistant3.Disconnected
import app.assistant3.LunaState
import app.assistant3.NoError
import app.logging.Logger2
import app.luna.socket.LunaSocketClient
import app.media.audio.MediaPlayersRepositoryHolder
import app.media.audio.dataSource
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LunaStateRepository(
   coroutineDispatchers: CoroutineDispatchers,
   val lunaCloudSocket: LunaSocketClient,
   val playbackUseCase: MediaPlayersRepositoryHolder,
   val errorUseCase: MediaPlayersRepositoryHolder,
   val audioFocusUseCase: MediaPlayersRepositoryHolder
) {

   /**
    * Starts as Disconnected with NoError, so the first collected value arrives with previousState
    * null.
    */
   val lunaStateFlow: MutableStateFlow<LunaState> = MutableStateFlow(Disconnected(NoError.INSTANCE))
   val state: MutableStateFlow<LunaState> get() = lunaStateFlow

   val cloudStateFlow: MutableStateFlow<CloudState> = MutableStateFlow(CloudState.UNKNOWN)

   init {
      // The scope is not stored, so nothing here cancels the collection; SupervisorJob keeps a
      // failed child from cancelling the scope.
      val scope = CoroutineScope(coroutineDispatchers.main + SupervisorJob())
      scope.launch { collectLunaState() }
   }

   suspend fun onLunaStateChanged(previousState: LunaState?, state: LunaState) {
      // This suspends until the sound playback calls return, so the resets below happen only
      // afterwards.
      playSoundsBasedOnState(previousState, state)
      Logger2.info("LNA | LunaStateRepository |  clearCloudState if needed for state: $state")
      val isDisconnected = state is Disconnected
      if (isDisconnected) {
         Logger2.info("LNA | LunaStateRepository |  Clearing cloud state due to disconnection (state set to UNKNOWN)")
         cloudStateFlow.value = CloudState.UNKNOWN
      }
      Logger2.info("LNA | LunaStateRepository |  clearAudioFocus")
      if (!isDisconnected) {
         Logger2.info("LNA | LunaStateRepository |  Not clearing audio focus because Luna is not disconnected")
      } else {
         audioFocusUseCase.repository.dataSource.clearAudioFocus()
      }
   }

   /**
    * Asks the cloud to answer the turn [uuid] again (the web app's regenerate action): a request
    * without a prompt that names the turn as its utterance, sent as CloudMessageSender sends.
    */
   fun regenerate(uuid: String) {
      // Throws before anything is sent when the socket has not been opened.
      val socket = lunaCloudSocket.webSocket ?: throw IllegalStateException("LNA | WebSocket is not initialized")
      val request = com.rentenia.feature.luna.domain.dto.CloudMessage.Request(null, uuid)
      socket.send(lunaCloudSocket.serializer.toJson(request)!!)
   }

   /**
    * Assigning an equal value does not emit, since MutableStateFlow ignores equal assignments.
    */
   fun updateState(state: LunaState) {
      lunaStateFlow.value = state
   }

   suspend fun playSoundsBasedOnState(previousState: LunaState?, state: LunaState) {
      Logger2.info("LNA | LunaStateRepository |  playSoundsBasedOnState: $state (previously: $previousState)")
      val mediaPlayerDataSource = playbackUseCase.repository.dataSource
      Logger2.debug(
         "LNA | MediaPlayerDataSource | playSoundsAccordingToState --->>> $state" +
            ", isFeatureInForeground: false, isPlayersMuted: ${mediaPlayerDataSource.isPlayersMuted}" +
            ", isNarrationEnabled: ${mediaPlayerDataSource.isNarrationEnabled}"
      )
      // Muting skips only the state sounds; the error-message path below still runs.
      if (mediaPlayerDataSource.isPlayersMuted) {
         Logger2.info("LNA | MediaPlayerDataSource | playSoundsAccordingToState - skipping - luna is muted")
      } else {
         withContext(mediaPlayerDataSource.dispatchers.io) {
            mediaPlayerDataSource.playSounds(state)
         }
      }

      // Leaving Disconnected ends here, and staying Disconnected fails the check below, so an
      // error plays only on a change into Disconnected; a null previousState counts as not
      // disconnected. For example, the first collected value, Disconnected(NoError) after null,
      // reaches that path.
      val wasDisconnected = previousState is Disconnected
      if (wasDisconnected && state !is Disconnected) {
         return
      }
      // An error message is only played when Luna has just become disconnected.
      if (!wasDisconnected && state is Disconnected) {
         // Both the reason and its errorCode must be non-null, or nothing plays.
         val errorState = state.reason
         if (errorState != null) {
            Logger2.info("LNA | LunaStateRepository |  play Audio ERROR: $errorState")
            val lunaErrorState = state.reason
            Logger2.debug("LNA | PlayAudioErrorMessageUseCase | lunaErrorState: $lunaErrorState")
            if (lunaErrorState != null) {
               val audioError = lunaErrorState.errorCode
               if (audioError != null) {
                  val errorDataSource = errorUseCase.repository.dataSource
                  withContext(errorDataSource.dispatchers.io) {
                     errorDataSource.playErrorMessage(audioError)
                  }
               }
            }
         }
      }
   }
}
