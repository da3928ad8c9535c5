/*
 * Wraps an ITransport with reactive helpers that send a request or listen for incoming frames,
 * then turn the raw device bytes into typed results with caller-supplied parse and filter
 * functions. getData, getDataWithFilter, observeDataWithFilter and setData hand off to the
 * companion builders inside defer. As a result, the transport is touched only when someone
 * subscribes, and again for each new subscriber. getRawData, observeData and observeRawData call
 * the transport straight away instead. The transport, fixed at construction, is the only state.
 */
package com.rentenia.sdk.android.transport.dataProvider

import androidx.annotation.VisibleForTesting

import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * transport is public so that the static companion builders, which receive the provider as a
 * parameter, can reach it.
 */
open class BaseDataProvider<T>(val transport: ITransport<T>) {

    /**
     * @param data - request object
     * @param parseFunction - function used to parse device response
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <R : IRequest<T>, E : Any> getData(data: R, parseFunction: (ByteArray) -> E): Single<E> {
        // Example: subscribing twice to the returned Single runs buildGetData twice, so
        // getDataFromTheDevice is called twice. An exception thrown by parseFunction surfaces as
        // onError.
        return Single.defer { buildGetData(this, data, parseFunction) }
    }

    /**
     * @param data - request object
     * @param parseFunction - function used to parse device response
     * @param filterFunction - function which filters the response
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <R : IRequest<T>, E : Any> getDataWithFilter(
        data: R,
        parseFunction: (ByteArray) -> E,
        filterFunction: (ByteArray) -> Boolean
    ): Single<E> {
        // If filterFunction rejects the one response, the Maybe completes empty and toSingle turns
        // that into an error. parseFunction never sees the rejected bytes.
        return Single.defer { buildGetDataWithFilter(this, data, filterFunction, parseFunction) }
    }

    /**
     * Not deferred: getDataFromTheDevice is invoked when this method is called, not on
     * subscription, and the bytes come back unparsed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <R : IRequest<T>> getRawData(data: R): Single<ByteArray> =
        transport.getDataFromTheDevice(data)

    /**
     * request may be null and is passed to the transport unchanged. Every incoming frame is
     * parsed, and a parse exception ends the stream with an error.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <R : IRequest<T>, E : Any> observeData(request: R?, parseFunction: (ByteArray) -> E): Observable<E> =
        transport.observeIncomingData(request).map(parseFunction)

    /**
     * Unlike the Single variant, a rejected frame is simply dropped, and the stream keeps waiting
     * for the next one.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <R : IRequest<T>, E : Any> observeDataWithFilter(
        request: R?,
        parseFunction: (ByteArray) -> E,
        filterFunction: (ByteArray) -> Boolean
    ): Observable<E> =
        Observable.defer { buildObserveDataWithFilter(this, request, filterFunction, parseFunction) }

    /**
     * Same stream as observeData, without the parsing step.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <R : IRequest<T>> observeRawData(request: R?): Observable<ByteArray> =
        transport.observeIncomingData(request)

    /**
     * @param data - request object
     * @param parseFunction - function used to parse device response
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <R : IRequest<T>, E : Any> setData(request: R, parseFunction: (ByteArray) -> E): Completable {
        // The parsed value is discarded, but parseFunction still runs, so it acts as a check. The
        // Completable completes on a response that parses and errors if parsing throws.
        return Completable.defer { buildSetData(this, request, parseFunction) }
    }

    /**
     * The deferred bodies of getData, getDataWithFilter, observeDataWithFilter and setData, run on
     * subscription; the captured filter comes before the parse function.
     */
    companion object {
        @JvmStatic
        fun <T, E : Any> buildGetData(provider: BaseDataProvider<T>, data: IRequest<T>, parseFunction: (ByteArray) -> E): Single<E> =
            provider.transport.getDataFromTheDevice(data).map { parseFunction(it) }

        @JvmStatic
        fun <T, E : Any> buildGetDataWithFilter(
            provider: BaseDataProvider<T>,
            data: IRequest<T>,
            filterFunction: (ByteArray) -> Boolean,
            parseFunction: (ByteArray) -> E
        ): Single<E> =
            provider.transport.getDataFromTheDevice(data)
                .filter { filterFunction(it) }
                .map { parseFunction(it) }
                .toSingle()

        @JvmStatic
        fun <T, E : Any> buildObserveDataWithFilter(
            provider: BaseDataProvider<T>,
            request: IRequest<T>?,
            filterFunction: (ByteArray) -> Boolean,
            parseFunction: (ByteArray) -> E
        ): Observable<E> =
            provider.transport.observeIncomingData(request)
                .filter { filterFunction(it) }
                .map { parseFunction(it) }

        @JvmStatic
        fun <T, E : Any> buildSetData(provider: BaseDataProvider<T>, request: IRequest<T>, parseFunction: (ByteArray) -> E): Completable =
            provider.transport.getDataFromTheDevice(request).map { parseFunction(it) }.ignoreElement()
    }
}
