package app.util

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable

/**
 * A Completable that fails at once because the device configuration does not support the call.
 */
fun unsupportedCompletable(): Completable =
    Completable.error(MsdkServiceUnavailableException("Not supported by the device configuration"))
