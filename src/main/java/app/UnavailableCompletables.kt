package app

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable

/** A Completable that fails at once: the call is not available on this device. */
fun unavailableCompletable(): Completable = Completable.error(MsdkServiceUnavailableException())

/** Same as [unavailableCompletable]. */
fun failedCompletable(): Completable = unavailableCompletable()
