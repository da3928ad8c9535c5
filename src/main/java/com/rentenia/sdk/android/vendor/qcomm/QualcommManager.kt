package com.rentenia.sdk.android.vendor.qcomm

import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

interface QualcommManager {

    /**
     * Runs the request; results reach the given subscriber (or those already subscribed).
     */
    fun executeRequest(request: Request)
    fun executeRequest(request: Request, subscriber: Subscriber)
    fun subscribe(subscriber: Subscriber)
    fun unsubscribe(subscriber: Subscriber)

    companion object {

        // Read and write share one timeout value.
        const val READ_TIMEOUT: Long = 1500L
        const val WRITE_TIMEOUT: Long = 1500L
    }
}
