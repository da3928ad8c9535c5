/*
 * Builds the GAIA client requests that cancel, commit and start a firmware upload, so callers get
 * all three from one injectable provider.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.request

import javax.inject.Inject

import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener

import com.qualcomm.qti.gaiaclient.core.requests.qtil.CancelFotaRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.CommitFotaRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.StartFotaRequest

import upload.options.TransferStatus as CommitData
import upload.options.UpdateOptions

import com.qualcomm.qti.gaiaclient.core.upgrade.CommitMode as FotaOption

class FotaQcommRequestProvider
@Inject
constructor() {

    // Cancel takes no caller input; it is always built with null and 0.
    fun provideCancelFotaRequest(): Request =
        CancelFotaRequest(null, 0)

    // The commit data may be null and is passed on as given, together with the option and
    // listener.
    fun provideCommitFotaRequest(
        data: CommitData?,
        option: FotaOption,
        listener: RequestListener<Void?, Void?, Void?>
    ): Request = CommitFotaRequest(data, option, listener)

    fun provideStartFotaRequest(
        options: UpdateOptions,
        failListener: RequestListener<Void?, Void?, Void?>
    ): Request = StartFotaRequest(options, failListener)
}
