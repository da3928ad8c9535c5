/*
 * Turns one onRead callback into an RxJava Single: STATUS_SUCCESS with a non-null message emits
 * mapper's value, anything else emits the given error. onChanged only logs through the base class.
 */
package com.rentenia.sdk.android.vendor.lorvevel.callbacks

import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.LorvevelStatusCode

import io.reactivex.rxjava3.core.SingleEmitter

internal class SingleLorvevelDeviceListener<T : Any>(
    private val emitter: SingleEmitter<T>,
    private val mapper: (LorvevelBaseMsg) -> T,
    private val error: Throwable
) : CustomLorvevelDeviceListener() {

    override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
        super.onRead(code, msg)
        if (isSuccessfulResponse(code) && msg != null) {
            emitter.onSuccess(mapper(msg))
        } else {
            emitter.onError(error)
        }
    }
}
