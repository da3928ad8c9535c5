/*
 * Emits DeviceInfoContinuation through the store's emitter, then records the key in its sink.
 */
package profile.results

class FlowEmitter(
    private val store: FlowStore,
    private val key: String,
) {
    suspend fun run() {
        store.emitter.emit(DeviceInfoContinuation)
        store.sink.record(key)
    }
}
