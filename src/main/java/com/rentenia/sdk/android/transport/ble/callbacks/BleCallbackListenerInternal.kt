/*
 * Wraps a callback so that success and error values reach it as Result objects until it is
 * disabled. Stopping also runs the optional stop hook, which is cleared afterwards so it runs
 * once.
 */
package com.rentenia.sdk.android.transport.ble.callbacks

internal class BleCallbackListenerInternal<V, E : Throwable>(

    callback: (Result<V>) -> Unit,

    private var onStopListening: (() -> Unit)? = null
) : BleCallbackListener {

    private var callback: ((Result<V>) -> Unit)? = callback

    fun notifySuccess(successValue: V) {
        callback?.invoke(Result.success(successValue))
    }

    fun notifyError(exception: E) {
        callback?.invoke(Result.failure(exception))
    }

    override fun disableListener() {
        callback = null
    }

    /**
     * Returns false once the listener is disabled, because the stored callback is then null.
     */
    override fun <V> isEquals(listener: (Result<V>) -> Unit): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (callback == listener as ((Result<V>) -> Unit)?)
    }

    override val isListening: Boolean get() {
        return callback != null
    }

    override fun stopListening() {
        disableListener()
        onStopListening?.invoke()
        onStopListening = null
    }
}
