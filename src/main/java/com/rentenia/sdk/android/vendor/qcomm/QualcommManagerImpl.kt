package com.rentenia.sdk.android.vendor.qcomm

import android.content.Context
import app.holder2.DeviceManager
import app.dispatch10.Subscriber
import request.Request
import javax.inject.Inject

class QualcommManagerImpl @Inject constructor(
    private val context: Context
) : QualcommManager {

    /**
     * The subscriber is registered before the request executes, so events the request posts can
     * reach it. Nothing here unregisters it, so callers must call unsubscribe.
     */
    override fun <Result, Progress, Error> executeRequest(request: Request, subscriber: Subscriber) {
        DeviceManager.getEventBus().register(subscriber)
        DeviceManager.getRequestExecutor().execute(context, request)
    }

    /**
     * Nothing is registered here; results reach only subscribers already on the event bus.
     */
    override fun <Result, Progress, Error> executeRequest(request: Request) {
        DeviceManager.getRequestExecutor().execute(context, request)
    }

    override fun subscribe(subscriber: Subscriber) {
        DeviceManager.getEventBus().register(subscriber)
    }

    override fun unsubscribe(subscriber: Subscriber) {
        DeviceManager.getEventBus().unregister(subscriber)
    }
}
