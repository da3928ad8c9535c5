package com.rentenia.sdk.android.api.voice.data

import com.rentenia.sdk.android.api.voice.domain.entity.State
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class VoiceDataProvider<T>(private val transport: ITransport<T>,
                           private val voiceRequestProvider: IVoiceRequestProvider<T>)
    : IVoiceDataProvider {
    /**
     * COMMAND_TIMEOUT (2000) is set only for enabling voice. DEFAULT_COMMAND_TIMEOUT (900) is
     * restored when enabling fails or when voice is disabled.
     */
    companion object {
        private const val DEFAULT_COMMAND_TIMEOUT = 900L
        private const val COMMAND_TIMEOUT = 2000L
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
