package com.rentenia.sdk.android.api.ui.data.at

import com.rentenia.sdk.android.api.ui.data.UiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction

internal class AtUiRequestDataProvider(
    transport: ITransport<ByteArray>,
    private val requestProvider: UiRequestProvider<ByteArray>
) : UiRequestDataProvider<ByteArray>(transport, requestProvider) {

    /**
     * Cached shared stream; null means the ON request has not been sent or the stream was torn
     * down.
     */
    private var actionButtonNotificationObservable: Observable<UserAction>? = null

    /**
     * Holds the pending OFF request so a repeated dispose cancels the previous one before sending
     * another.
     */
    private var offSubscription: Disposable? = null

    override fun observeUserAction(): Observable<UserAction> {
        // Built lazily so every caller shares one subscription and ON is sent once, not per
        // observer.
        if (actionButtonNotificationObservable == null) {
            actionButtonNotificationObservable = setData(
                    requestProvider.setNotifyRequest(State.ON),
                    { requestProvider.setNotifyResponse(it) }
            )
                    .andThen(Observable.defer { super.observeUserAction() })
                    .doOnDispose {
                        // Switch notifications off again once the shared stream is disposed.
                        offSubscription?.dispose()
                        // Clearing the cache once OFF completes lets a later call rebuild the
                        // stream and send ON again.
                        offSubscription = setData(
                                requestProvider.setNotifyRequest(State.OFF),
                                { requestProvider.setNotifyResponse(it) }
                        ).subscribe({ actionButtonNotificationObservable = null }, { SdkLog.e(it) })
                    }
                    .share()
        }
        return actionButtonNotificationObservable!!
    }

    internal companion object {
        /**
         * The teardown of the shared stream: cancels a pending OFF request and sends a new one.
         */
        @JvmStatic
        fun disableNotifications(provider: AtUiRequestDataProvider) {
            provider.offSubscription?.dispose()
            provider.offSubscription = provider.setData(
                provider.requestProvider.setNotifyRequest(State.OFF),
                { provider.requestProvider.setNotifyResponse(it) }
            ).subscribe({ finishRequest(provider) }, { SdkLog.e(it) })
        }

        /**
         * Forgets the shared stream once OFF went through, so the next call sends ON again.
         */
        @JvmStatic
        fun finishRequest(provider: AtUiRequestDataProvider) {
            provider.actionButtonNotificationObservable = null
        }
    }
}
