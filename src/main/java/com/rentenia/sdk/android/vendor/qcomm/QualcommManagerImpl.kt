/*
 * Runs requests through the GaiaClientService request manager, always passing the injected
 * Context, and adds or removes result subscribers on its publication manager. The class keeps no
 * state of its own.
 */
package com.rentenia.sdk.android.vendor.qcomm

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import javax.inject.Inject

class QualcommManagerImpl @Inject constructor(
    private val context: Context
) : QualcommManager {

    /**
     * The subscriber is registered before the request runs, so it is in place before the request
     * can publish results. This method never unsubscribes it, so callers must call unsubscribe
     * when done.
     */
    override fun executeRequest(request: Request, subscriber: Subscriber) {
        GaiaClientService.getPublicationManager().subscribe(subscriber)
        GaiaClientService.getRequestManager().execute(context, request)
    }

    override fun executeRequest(request: Request) {
        GaiaClientService.getRequestManager().execute(context, request)
    }

    override fun subscribe(subscriber: Subscriber) {
        GaiaClientService.getPublicationManager().subscribe(subscriber)
    }

    override fun unsubscribe(subscriber: Subscriber) {
        GaiaClientService.getPublicationManager().unsubscribe(subscriber)
    }
}
