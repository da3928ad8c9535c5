package com.rentenia.sdk.android.api.ui.data.at

import com.rentenia.sdk.android.api.ui.data.UiRequestDataProvider
import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ITransport
import vu.Observable
import yu.Disposable

internal class AtUiRequestDataProvider(
    transport: ITransport<ByteArray>,
    private val requestProvider: UiRequestProvider<ByteArray>
) : UiRequestDataProvider<ByteArray>(transport, requestProvider) {

    /**
     * Cached shared stream; null means the ON request has not been sent or the stream was torn
     * down.
     */
    private var actionButtonNotificationObservable: Observable<ByteArray>? = null

    /**
     * Holds the pending OFF request so a repeated dispose cancels the previous one before sending
     * another.
     */
    private var offSubscription: Disposable? = null

    override fun observeUserAction(): Observable<ByteArray> {
        // Built lazily so every caller shares one subscription and ON is sent once, not per
        // observer.
        if (actionButtonNotificationObservable == null) {
            actionButtonNotificationObservable = setData(
                    requestProvider.setNotifyRequest(State.ON),
                    { requestProvider.setNotifyResponse(it) }
            )
                    .d(Observable.defer { super.observeUserAction() })
                    .doOnDispose {
                        // Switch notifications off again once the shared stream is disposed.
                        offSubscription?.dispose()
                        // Clearing the cache in the second lambda lets a later call rebuild the
                        // stream and send ON again.
                        offSubscription = setData(
                                requestProvider.setNotifyRequest(State.OFF),
                                { requestProvider.setNotifyResponse(it) }
                        ).i({ SdkLog.e(it) }, { actionButtonNotificationObservable = null })
                    }
                    .share()
        }
        return actionButtonNotificationObservable!!
    }
}
