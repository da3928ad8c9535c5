package com.rentenia.sdk.android.api.voice.data

import com.rentenia.sdk.android.api.voice.domain.entity.State
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import stream.StreamResult

class VoiceDataProvider<T>(private val transport: ITransport<T>,
                           private val voiceRequestProvider: IVoiceRequestProvider<T>)
    : IVoiceDataProvider {
    /**
     * COMMAND_TIMEOUT (2000) is set only for enabling voice. DEFAULT_COMMAND_TIMEOUT (900) is
     * restored when enabling fails or when voice is disabled.
     */
    companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `submitVoiceData$lambda$1`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
        @JvmStatic
        fun mapVoiceResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapVoiceSettings(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        private const val DEFAULT_COMMAND_TIMEOUT = 900L
        private const val COMMAND_TIMEOUT = 2000L

        // The deferred request bodies of the methods below, as static calls for the merged Callable
        // holder VoiceDataTask (kind in brackets): each runs when its defer is subscribed.

        /** [0] The request of [startStream]. */
        @JvmStatic
        fun startStreamingCall(provider: VoiceDataProvider<*>): Completable = provider.startStream()

        /** [1] The request of [stopStream]. */
        @JvmStatic
        fun stopStreamingCall(provider: VoiceDataProvider<*>): Completable = provider.stopStream()

        /**
         * [2] The voice activity stream of [observeVoiceState]. Kinds 2 and 3 take the two bodies
         * left once 0, 1 and default are matched by name; which of the two is which no line shows.
         */
        @JvmStatic
        fun startRecordingCall(provider: VoiceDataProvider<*>): Observable<VoiceStreamState> = provider.observeVoiceState()

        /** [3] The request of [getVoiceMode] (matched by elimination, see [startRecordingCall]). */
        @JvmStatic
        fun stopRecordingCall(provider: VoiceDataProvider<*>): Single<VoiceMode> = provider.getVoiceMode()

        /** [default] The request of [getVoiceState]. */
        @JvmStatic
        fun currentStateCall(provider: VoiceDataProvider<*>): Single<State> = provider.getVoiceState()

        // The steps of the merged Function1 holder VoiceDataFunction (kind in brackets), each
        // logging what the voice stream hands it (Unit back, as the lambdas they stand for).

        /** [0] A result of the voice stream. */
        @JvmStatic
        fun onStreamResult(provider: VoiceDataProvider<*>, result: StreamResult): Any {
            L.d("Voice stream result: ${result.state}")
            return Unit
        }

        /** [1] The voice stream failed. */
        @JvmStatic
        fun onStreamError(provider: VoiceDataProvider<*>, error: Throwable): Any {
            L.e(error)
            return Unit
        }

        /** [default] An update of the voice stream. */
        @JvmStatic
        fun onStreamUpdate(provider: VoiceDataProvider<*>, result: StreamResult): Any {
            L.d("Voice stream update: ${result.state}")
            return Unit
        }
    }

    override fun getVoiceMode(): Single<VoiceMode> =
            Single.defer {
                transport.getDataFromTheDevice(voiceRequestProvider.getVoiceModeRequest())
                        .map(voiceRequestProvider::getVoiceModeResponse)
            }

    override fun setVoiceMode(mode: VoiceMode): Completable =
            Completable.defer {
                transport.getDataFromTheDevice(voiceRequestProvider.setVoiceModeRequest(mode))
                        .map(voiceRequestProvider::setVoiceModeResponse)
                        .ignoreElement()
            }

    override fun startStream(): Completable =
            Completable.defer {
                transport.getDataFromTheDevice(voiceRequestProvider.startVoiceCaptureRequest())
                        .map(voiceRequestProvider::startVoiceCaptureResponse)
                        .ignoreElement()
            }

    override fun stopStream(): Completable =
            Completable.defer {
                transport.getDataFromTheDevice(voiceRequestProvider.stopVoiceCaptureRequest())
                        .map(voiceRequestProvider::stopVoiceCaptureResponse)
                        .ignoreElement()
            }

    override fun getVoiceState(): Single<State>
            = Single.defer {
                transport.getDataFromTheDevice(voiceRequestProvider.getVoiceStateRequest())
                        .map(voiceRequestProvider::getVoiceStateResponse)
            }

    override fun enableVoice(): Completable {
        // Enabling voice capture takes longer; fall back to the default timeout on failure
        transport.changeResponseTimeoutTo(COMMAND_TIMEOUT)
        // The timeout change above takes effect when enableVoice is called, not on subscription.
        // Only building and sending the request waits for subscription.
        return Single.just(Unit).flatMapCompletable {
            transport.getDataFromTheDevice(voiceRequestProvider.enableVoiceCaptureRequest())
                    .map(voiceRequestProvider::enableVoiceCaptureResponse)
                    .ignoreElement()
                    .doOnError { transport.changeResponseTimeoutTo(DEFAULT_COMMAND_TIMEOUT) }
        }
    }

    override fun disableVoice(): Completable {
        // The default timeout is restored at call time, before subscription, because a successful
        // enableVoice leaves the longer timeout in place.
        transport.changeResponseTimeoutTo(DEFAULT_COMMAND_TIMEOUT)
        return Single.just(Unit).flatMapCompletable {
            transport.getDataFromTheDevice(voiceRequestProvider.disableVoiceCaptureRequest())
                    .map(voiceRequestProvider::disableVoiceCaptureResponse)
                    .ignoreElement()
        }
    }

    override fun observeVoiceState(): Observable<VoiceStreamState> {
        return Observable.defer {
            transport.observeIncomingData(voiceRequestProvider.getObserveVADRequest())
                    .filter(voiceRequestProvider::isVoiceStreamMessage)
                    .map(voiceRequestProvider::getVoiceStreamState)
        }
    }
}
