/*
 * Builds and configures the speech recognition setup held by an SttEngine in two steps, chosen by
 * tag. Tag 0 resets the engine, wires a graph of modules and providers, and picks a recognizer for
 * the selected engine. It then stores the interactor, parser and model cache on the voice api. Any
 * other tag applies the VoiceConfig to that voice api and marks the engine initialized. Only tag 0
 * assigns holder.api, so it must run before the other step.
 */
package speech.recognition

import app.speech.VoiceSession as CommandParser
import app.speech.VoiceSessionFactory as ConfiguredFactory
import app.speech.ModelCache
import app.speech.RecognizerFactory
import app.speech.VoskRecognizer
import app.speech.WhisperRecognizer
import app.voice2.VoiceConfig
import di.core.DoubleCheck
import di.core.InstanceFactory
import io.reactivex.rxjava3.functions.Action
import speech.di.ApiFactory
import speech.di.ModuleBindingFactory
import speech.di.ModuleFactory
import speech.di.ProviderBindingFactory
import speech.module.ApiModule
import speech.module.PreferencesModule
import speech.module.RecognizerModule
import speech.module.UseCaseModule
import speech.preferences.PreferencesApi
import speech.usecase.CheckForStopStreamingUseCase
import voice.control.SpeechCommandInteractor

/**
 * Each instance runs one step, so a full initialization needs one instance with tag 0 followed by
 * one with any other tag.
 */
class SttInitTask(
	val holder: SttEngine,
	val cfg: VoiceConfig,
	val engine: SheetFragment,
	val tag: Int
) : Action {
	override fun run() {
		when (tag) {
			0 -> {
				// clear() only acts when the engine is marked initialized. It then cancels the old
				// interactor's jobs, empties its results and closes cached models, so a re-init
				// starts with no leftover recognition.
				holder.clear()
				val modelCache = holder.modelCache
				// Made fresh on every run and used only by the WHISPER interactor; every other
				// engine uses the holder's cache, which clear() drains.
				val whisperCache = ModelCache(1)
				val context = holder.context
				val pcmDataFlow = holder.pcmDataFlow
				val isInCallStateFlow = holder.isInCallStateFlow

				// Build the recognizer dependency graph
				val recognizerModule = RecognizerModule(3)
				val apiModule = ApiModule(2)
				val useCaseModule = UseCaseModule(3)
				val preferencesModule = PreferencesModule(3)
				val contextFactory = InstanceFactory.create(context)
				val preferencesStoreProvider = DoubleCheck.provider(ModuleBindingFactory(preferencesModule, contextFactory, 1))
				val preferencesApiProvider = DoubleCheck.provider(ProviderBindingFactory(preferencesModule, preferencesStoreProvider, 0))
				val apiProvider = DoubleCheck.provider(ApiFactory(apiModule, 0))
				val configFactory = InstanceFactory.create(cfg)
				val parserDependencies = ConfiguredFactory(preferencesApiProvider, configFactory, 0)
				val parserProvider = DoubleCheck.provider(ModuleFactory(recognizerModule, parserDependencies, 0))
				val parserBinding = ProviderBindingFactory(parserProvider, 1)
				val stopStreamingProvider = DoubleCheck.provider(ModuleFactory(useCaseModule, parserBinding, 2))
				val recognizerFactoryProvider = DoubleCheck.provider(ModuleFactory(recognizerModule, 1))
				val nullFactory = InstanceFactory.createNullable<Any?>(null)
				// The WhisperRecognizer binding is built from a nullable instance factory holding
				// null.
				val whisperProvider = DoubleCheck.provider(ModuleBindingFactory(recognizerModule, nullFactory, 0))

				holder.api = apiProvider.get() as SpeechToTextApi
				val voiceApi = holder.api.voiceApi()
				val preferencesApi = preferencesApiProvider.get() as PreferencesApi
				val parser = parserProvider.get() as CommandParser
				val checkForStopStreamingUseCase = stopStreamingProvider.get() as CheckForStopStreamingUseCase
				val recognizerFactory = recognizerFactoryProvider.get() as RecognizerFactory
				val voskRecognizer = VoskRecognizer(recognizerFactory)
				val whisperRecognizer = whisperProvider.get() as WhisperRecognizer
				val interactor = when (engine) {
					SheetFragment.WHISPER -> SpeechCommandInteractor(
						pcmDataFlow, isInCallStateFlow, whisperRecognizer, parser, preferencesApi, checkForStopStreamingUseCase, whisperCache
					)
					else -> SpeechCommandInteractor(
						pcmDataFlow, isInCallStateFlow, voskRecognizer, parser, preferencesApi, checkForStopStreamingUseCase, modelCache
					)
				}
				voiceApi.interactor = interactor
				preferencesApiProvider.get()
				voiceApi.parser = parserProvider.get() as CommandParser
				// Assigned last because SttCallable kind 0 and SttEngine.modelsLoaded treat a
				// non-null cache as done, so the interactor and parser are already set. It is the
				// holder's cache even when the WHISPER interactor uses its own.
				voiceApi.modelCache = modelCache
			}

			else -> {
				// Throws if tag 0 never ran, because holder.api is lateinit.
				holder.api.voiceApi().configure(cfg)
				// Set only after configure returns, so a configure exception leaves the engine
				// uninitialized and a later clear() skips its cleanup.
				holder.initialized = true
				holder.engineType = engine
			}
		}
	}
}
