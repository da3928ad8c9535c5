/*
 * Adapts one of five feature modules to the experience, bridge and shortcut contracts by switching
 * on the integer experience in every member: 0 selects FeatureHost, 1 AudioController, 2
 * GameModeController, 3 LowLatencyController and any other value SpeechController. Metadata calls
 * such as the id, title, image, dependencies and colors read static theme and feature constants.
 * Lifecycle calls reach into the selected controller's shared instance, its initialized flag and
 * its component(). init sets the flag that isInitialized reports, and release clears it along with
 * the instance and its coroutine scope.
 */
package app.spatial

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.D_2
import app.R
import app.audio.AudioController
import app.audio.bridanix.AudioBridaNixTarget
import app.audio.event.AudioCloseEvent
import app.audio.feature.AudioFeature
import app.audio.theme.AudioTheme
import app.capabilities.LowLatencyCapability
import app.di12.AppContainer
import app.experience.BridaNixProvider
import app.experience.ExperienceProvider
import app.appkit2.FeatureId
import app.gamemode.GameModeController
import app.gamemode.GameModeFeature
import app.gamemode.bridanix.GameModeBridaNixTarget
import app.gamemode.event.GameModeCloseEvent
import app.gamemode.theme.GameModeTheme
import app.host.HostScreen
import app.lowlatency.LowLatencyController
import app.lowlatency.bridanix.LowLatencyBridaNixTarget
import app.lowlatency.event.LowLatencyCloseEvent
import app.lowlatency.event.LowLatencyState
import app.lowlatency.feature.LowLatencyFeature
import app.lowlatency.service.LowLatencyService
import app.lowlatency.style.LowLatencyTheme
import app.services.FeatureService
import app.shortcut.ShortcutProvider
import app.spatial.bridanix.SpatialBridaNixTarget
import app.spatial.event.ListeningEvent
import app.spatial.theme.SpatialAudioTheme
import app.speech.SpeechController
import app.speech.SpeechFeature
import app.speech.bridanix.SpeechBridaNixTarget
import app.speech.event.SpeechCloseEvent
import app.speech.theme.SpeechTheme
import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import kotlinx.coroutines.cancel

/**
 * Experience entry point that dispatches to one of five feature controllers,
 * selected by [experience] (0 = spatial audio, 3 = low latency, any other value
 * beyond 1..3 uses the last controller).
 */
class ExperienceFeature(val experience: Int) : ExperienceProvider(), BridaNixProvider,
	ShortcutProvider by (FeatureShortcutProvider(if (experience in 1..4) experience else 0)) {

	/**
	 * Only case 0 uses a literal id here; every other value takes the id constant of the matching
	 * feature object.
	 */
	override fun getId() = when (experience) {
		0 -> "spatial.fw.feature.rentenia.com"
		1 -> AudioFeature.id
		2 -> GameModeFeature.id
		3 -> LowLatencyFeature.id
		else -> SpeechFeature.id
	}

	override fun getTitle() = when (experience) {
		0 -> R.string.spatial_audio_module_name
		1 -> R.string.audio_module_name
		2 -> R.string.game_mode_module_name
		3 -> R.string.bgo_parameters_parameter_normal_name
		else -> R.string.bgo_parameters_parameter_low_name
	}

	/**
	 * Icons come from each module's theme object, the same objects that getBackgroundColor reads.
	 */
	override fun getImage() = when (experience) {
		0 -> SpatialAudioTheme.icons.featureIcon
		1 -> AudioTheme.icons.featureIcon
		2 -> GameModeTheme.icons.featureIcon
		3 -> LowLatencyTheme.icons.featureIcon
		else -> SpeechTheme.icons.featureIcon
	}

	/**
	 * Cases 1 and 2 and every value outside 0..3 declare touch and voice control as dependencies,
	 * while spatial audio (0) and low latency (3) declare none.
	 */
	override fun getDependencies(): List<String> = when (experience) {
		0 -> emptyList()
		1 -> listOf(
			FeatureId.TOUCH_CONTROL.id,
			FeatureId.VOICE_CONTROL.id,
		)
		2 -> listOf(
			FeatureId.TOUCH_CONTROL.id,
			FeatureId.VOICE_CONTROL.id,
		)
		3 -> emptyList()
		else -> listOf(
			FeatureId.TOUCH_CONTROL.id,
			FeatureId.VOICE_CONTROL.id,
		)
	}

	override fun getSubFeatures(): List<String> {
		return emptyList()
	}

	/**
	 * Each branch yields a two-element list, start color first and end color second, both
	 * converted with Color.valueOf from the module's theme.
	 */
	override fun getBackgroundColor(): List<Color> = when (experience) {
		0 -> listOf(
			Color.valueOf(SpatialAudioTheme.colors.featuresIconStart),
			Color.valueOf(SpatialAudioTheme.colors.featuresIconEnd)
		)
		1 -> listOf(
			Color.valueOf(AudioTheme.colors.featuresIconStart),
			Color.valueOf(AudioTheme.colors.featuresIconEnd)
		)
		2 -> listOf(
			Color.valueOf(GameModeTheme.colors.featuresIconStart),
			Color.valueOf(GameModeTheme.colors.featuresIconEnd)
		)
		3 -> listOf(
			Color.valueOf(LowLatencyTheme.colors.featuresIconStart),
			Color.valueOf(LowLatencyTheme.colors.featuresIconEnd)
		)
		else -> listOf(
			Color.valueOf(SpeechTheme.colors.featuresIconStart),
			Color.valueOf(SpeechTheme.colors.featuresIconEnd)
		)
	}

	/**
	 * The getter is recomputed on every read from the selected controller's shared flag, so it
	 * reflects init and release calls made through any ExperienceFeature with the same number.
	 */
	override val isInitialized: Boolean
		get() = when (experience) {
			0 -> FeatureHost.initialized.value
			1 -> AudioController.initialized.value
			2 -> GameModeController.initialized.value
			3 -> LowLatencyController.initialized.value
			else -> SpeechController.initialized.value
		}

	/**
	 * The selected controller builds the UI, and any ExperienceNotPurchasedException comes from
	 * that controller.
	 */
	@Throws(ExperienceNotPurchasedException::class)
	override suspend fun getUI() = when (experience) {
		0 -> FeatureHost.getUI()
		1 -> AudioController.getUI()
		2 -> GameModeController.getUI()
		3 -> LowLatencyController.getUI()
		else -> SpeechController.getUI()
	}

	@Throws(ExperienceNotHardwareSupportedException::class)
	override suspend fun init(context: Context) {
		when (experience) {
			0 -> {
				val host = FeatureHost.getInstance()
				// The capability lookup runs before any host field is touched, so an unsupported
				// device throws without leaving a service or a true flag behind; the safe cast
				// turns a missing or wrongly typed entry into that exception.
				val capability = AppContainer.current().capabilities[AppKitSpatialAudioCapability::class.java]
					as? AppKitSpatialAudioCapability
					?: throw ExperienceNotHardwareSupportedException("Spatial Audio is not supported!")
				// The service and capability are only filled when they are null, so a repeated
				// init keeps the objects from the first successful call.
				if (host.service == null) {
					host.service = FeatureService(1)
				}
				if (host.capability == null) {
					host.capability = capability
				}
				// The flag is set last, after both fields are in place.
				FeatureHost.initialized.value = true
			}
			1 -> AudioController.init()
			2 -> GameModeController.init()
			3 -> {
				val controller = LowLatencyController.getInstance()
				// Unlike case 0, this exception also carries the feature id, and the capability is
				// reassigned on every init while the service is created only once.
				val capability = AppContainer.current().capabilities[LowLatencyCapability::class.java]
					as? LowLatencyCapability
					?: throw ExperienceNotHardwareSupportedException(
						"Low Latency is not supported!",
						LowLatencyFeature.id
					)
				controller.capability = capability
				if (controller.service == null) {
					controller.service = LowLatencyService()
				}
				LowLatencyController.initialized.value = true
			}
			else -> SpeechController.init()
		}
	}

	override suspend fun isSupported() = when (experience) {
		// Spatial audio support is only verified when the experience is initialized.
		0 -> true
		1 -> AudioController.isSupported()
		2 -> GameModeController.isSupported()
		// This is the same lookup that init uses for case 3, so with an unchanged container a true
		// result means init will not raise the hardware exception.
		3 -> (AppContainer.current().capabilities[LowLatencyCapability::class.java] as? LowLatencyCapability) != null
		else -> SpeechController.isSupported()
	}

	/**
	 * Cases 0 and 1 reset the initialized flag only when an instance exists, whereas cases 2, 3
	 * and the default reset it unconditionally; in every case the flag drops before the scope is
	 * cancelled and the references are cleared.
	 */
	override fun release() {
		when (experience) {
			0 -> {
				if (FeatureHost.instance != null) {
					FeatureHost.initialized.value = false
					// Cancelling the component's scope context stops the coroutines launched in
					// that scope before the service reference is dropped.
					FeatureHost.component().scope.coroutineContext.cancel()
					FeatureHost.instance?.service = null
					FeatureHost.instance = null
				}
			}
			1 -> {
				if (AudioController.instance != null) {
					AudioController.initialized.value = false
					AudioController.component().scope.coroutineContext.cancel()
					AudioController.instance?.service = null
					AudioController.instance?.capability = null
					AudioController.instance = null
				}
			}
			2 -> {
				GameModeController.initialized.value = false
				if (GameModeController.instance != null) {
					GameModeController.component().scope.coroutineContext.cancel()
					GameModeController.instance?.service = null
					GameModeController.instance?.capability = null
					GameModeController.instance = null
				}
			}
			3 -> {
				LowLatencyController.initialized.value = false
				if (LowLatencyController.instance != null) {
					LowLatencyController.component().scope.coroutineContext.cancel()
					// Low latency also forces its state repository to OFF after cancelling the
					// scope, so the stored state reads OFF once the instance is gone.
					LowLatencyController.component().stateRepository().state.value = LowLatencyState.OFF
					LowLatencyController.instance?.service = null
					LowLatencyController.instance?.capability = null
					LowLatencyController.instance = null
				}
			}
			else -> {
				SpeechController.initialized.value = false
				if (SpeechController.instance != null) {
					SpeechController.component().scope.coroutineContext.cancel()
					SpeechController.instance?.service = null
					SpeechController.instance?.capability = null
					SpeechController.instance = null
				}
			}
		}
	}

	/**
	 * Closing releases nothing; it only posts the module's close event (ListeningEvent for spatial
	 * audio) to the component view model's event manager.
	 */
	override fun close() {
		when (experience) {
			0 -> FeatureHost.component().viewModel.eventManager.events.post(ListeningEvent)
			1 -> AudioController.component().viewModel.eventManager.events.post(AudioCloseEvent)
			2 -> GameModeController.component().viewModel.eventManager.events.post(GameModeCloseEvent)
			3 -> LowLatencyController.component().viewModel.eventManager.events.post(LowLatencyCloseEvent)
			else -> SpeechController.component().viewModel.eventManager.events.post(SpeechCloseEvent)
		}
	}

	/**
	 * Each call makes a new view id with View.generateViewId and publishes a new target bound to
	 * the host, replacing any earlier target; the cast to HostScreen throws ClassCastException if
	 * the host is another D_2 type.
	 */
	override fun setBridaNix(host: D_2) {
		when (experience) {
			0 -> {
				val bridaNix = FeatureHost.component().bridaNix
				val containerId = View.generateViewId()
				bridaNix.target.value = SpatialBridaNixTarget(host as HostScreen, containerId)
			}
			1 -> {
				val bridaNix = AudioController.component().bridaNix
				val containerId = View.generateViewId()
				bridaNix.target.value = AudioBridaNixTarget(host as HostScreen, containerId)
			}
			2 -> {
				val bridaNix = GameModeController.component().bridaNix
				val containerId = View.generateViewId()
				bridaNix.target.value = GameModeBridaNixTarget(host as HostScreen, containerId)
			}
			3 -> {
				val bridaNix = LowLatencyController.component().bridaNix
				val containerId = View.generateViewId()
				bridaNix.target.value = LowLatencyBridaNixTarget(host as HostScreen, containerId)
			}
			else -> {
				val bridaNix = SpeechController.component().bridaNix
				val containerId = View.generateViewId()
				bridaNix.target.value = SpeechBridaNixTarget(host as HostScreen, containerId)
			}
		}
	}

	/**
	 * Visibility is a flag on the component's bridge; showing and hiding only toggle that flag and
	 * leave the target set by setBridaNix unchanged.
	 */
	override fun showBridaNix() {
		when (experience) {
			0 -> FeatureHost.component().bridaNix.visible.value = true
			1 -> AudioController.component().bridaNix.visible.value = true
			2 -> GameModeController.component().bridaNix.visible.value = true
			3 -> LowLatencyController.component().bridaNix.visible.value = true
			else -> SpeechController.component().bridaNix.visible.value = true
		}
	}

	override fun hideBridaNix() {
		when (experience) {
			0 -> FeatureHost.component().bridaNix.visible.value = false
			1 -> AudioController.component().bridaNix.visible.value = false
			2 -> GameModeController.component().bridaNix.visible.value = false
			3 -> LowLatencyController.component().bridaNix.visible.value = false
			else -> SpeechController.component().bridaNix.visible.value = false
		}
	}
}
