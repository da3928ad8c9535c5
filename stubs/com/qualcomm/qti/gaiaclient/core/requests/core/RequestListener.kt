// Stand-in for the Qualcomm GAIA client library (not served by any registry): receives the outcome of a
// request that reports back directly rather than through a publication.
package com.qualcomm.qti.gaiaclient.core.requests.core

interface RequestListener<Result, Progress, Error> {
    fun onComplete(result: Result)

    fun onProgress(progress: Progress)

    fun onError(error: Error)
}
