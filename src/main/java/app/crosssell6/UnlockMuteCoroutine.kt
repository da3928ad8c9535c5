/*
 * Requests the unlock of the default mute feature, subscribes the screen view model to the bridge
 * component's state, and reports a feature-open event for the fast mute experience. The unlock
 * call goes out only when the device has a VoiceCommandService registered. The visible and
 * selectedFragment flows are launched with mainViewModel as their scope, so they keep running
 * after this function returns. The experience list is then searched for FAST_MUTE, and at most one
 * event is registered.
 */
package app.crosssell6

import voice.VoiceCommandService
import experience2.ExperienceDefaults
import experience2.ExperienceSession
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.appkit2.FeatureId
import app.appkit2.FreeProductState
import app.appkit2.PricingModel
import app.events.featureOpenEvent
import app.di12.AppContainer
import app.transport.dispatch.BridaNixProvider

suspend fun unlockMuteCoroutine(mainViewModel: ScreenViewModel) {
  val voiceService: VoiceCommandService?

  // Creates the feature unlocker before the unlock request goes out.
  ExperienceSession.current.graph().featureUnlocker

  val feature = ExperienceDefaults.defaultMuteMode
  val featureId = feature.getId()

  val serviceMap = AppContainer.core.getDevice().services
  val serviceClass = VoiceCommandService::class.java

  // The as? cast yields null when no matching service is found, and the unlock call below is then
  // skipped.
  voiceService = serviceMap[serviceClass] as? VoiceCommandService

  voiceService?.invokeCommand("unlockFeature", arrayOf<Any>(featureId))

  val t = BridaNixProvider.instance.component().states.value
  t.visible.onEach(UpdateLoadingLambda(mainViewModel, null) as suspend (Any?) -> Unit).launchIn(mainViewModel)
  t.selectedFragment.onEach(UpdateStateLambda(mainViewModel, null) as suspend (Any?) -> Unit).launchIn(mainViewModel)

  val inappPurchases = AppContainer.core.experiences()
  // The loop stops at the first FAST_MUTE entry even when toModel() returns null, and in that case
  // no event is registered.
  for (e in inappPurchases) {
    val id = e.id
    if (id == FeatureId.FAST_MUTE.getId()) {
      val state = e.toModel()
      if (state != null) {
        // A FreeProductState status reports FREE, and any other status reports ONE_TIME_PURCHASE.
        val value =
          if (state.status is FreeProductState) PricingModel.FREE
          else PricingModel.ONE_TIME_PURCHASE
        val expiry = null
        val owned = state.addedAt.length == 0
        val featureEntry = featureOpenEvent(
          "fast-mute",
          true,
          FeatureId.FAST_MUTE.getId(),
          value,
          expiry,
          owned,
        )
        AppContainer.core.registerObserver(featureEntry)
      }
      break
    }
  }
}
