package com.rentenia.sdk.android.utils

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** A Single that fails at once: the call is not available on this device. */
fun <T : Any> unavailableSingle(): Single<T> = Single.error(MsdkServiceUnavailableException())

/** An Observable that fails at once: the call is not available on this device. */
fun <T : Any> unavailableObservable(): Observable<T> = Observable.error(MsdkServiceUnavailableException())
