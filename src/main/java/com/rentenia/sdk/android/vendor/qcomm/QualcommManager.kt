package com.rentenia.sdk.android.vendor.qcomm

import app.dispatch10.Subscriber
import request.Request

interface QualcommManager {

    /**
     * The type parameters appear in no argument, so Kotlin cannot infer them and callers must name
     * them explicitly.
     */
    fun <Result, Progress, Error> executeRequest(request: Request)
    fun <Result, Progress, Error> executeRequest(request: Request, subscriber: Subscriber)
    fun subscribe(subscriber: Subscriber)
    fun unsubscribe(subscriber: Subscriber)

    companion object {

        // Read and write share one timeout value.
        const val READ_TIMEOUT: Long = 1500L
        const val WRITE_TIMEOUT: Long = 1500L
    }
}
