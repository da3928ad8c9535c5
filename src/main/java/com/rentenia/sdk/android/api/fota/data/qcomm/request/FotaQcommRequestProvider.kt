package com.rentenia.sdk.android.api.fota.data.qcomm.request

import javax.inject.Inject

import requests.Request
import app.request.RequestListener

import fota.CancelFotaRequest
import fota.CommitFotaRequest
import fota.StartFotaRequest

import upgrade.CommitData
import upload.options.UpdateOptions

import options.FotaOption

/**
 * Each call builds a new Request. Nothing is cached or reused.
 */
class FotaQcommRequestProvider
@Inject
constructor() {

    // Cancel takes no caller input and is always built with the fixed arguments null and 0.
    fun provideCancelFotaRequest(): Request =
        CancelFotaRequest(null, 0)

    fun provideCommitFotaRequest(
        data: CommitData?,
        option: FotaOption,
        listener: RequestListener
    ): Request = CommitFotaRequest(data, option, listener)

    fun provideStartFotaRequest(
        options: UpdateOptions,
        failListener: RequestListener
    ): Request = StartFotaRequest(options, failListener)
}
