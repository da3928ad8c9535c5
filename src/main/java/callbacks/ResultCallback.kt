package callbacks

/** Receives the result of an asynchronous read (GattCallbackTask kind 6: the bytes read). */
fun interface ResultCallback<T> {
    fun onSuccess(result: T)
}
