// Stand-in for the Qualcomm GAIA client library (not served by any registry): runs requests one
// after the other on a worker thread.
package com.qualcomm.qti.gaiaclient.core.requests.core

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RequestManager {

    private val worker: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(context: Context?, request: Request) {
        worker.execute { request.run(context) }
    }
}
