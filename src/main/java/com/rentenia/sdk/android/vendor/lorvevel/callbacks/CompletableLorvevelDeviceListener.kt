/*
 * Turns one onChanged callback into an RxJava Completable result: after the base class logs it,
 * STATUS_SUCCESS completes the emitter and any other or null code emits the given error.
 */
package com.rentenia.sdk.android.vendor.lorvevel.callbacks

import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.LorvevelStatusCode

import io.reactivex.rxjava3.core.CompletableEmitter

internal class CompletableLorvevelDeviceListener(
    private val emitter: CompletableEmitter,
    private val error: Throwable
) : CustomLorvevelDeviceListener() {

    override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
        super.onChanged(code, msg)
        if (isSuccessfulResponse(code)) {
            emitter.onComplete()
        } else {
            emitter.onError(error)
        }
    }
}
