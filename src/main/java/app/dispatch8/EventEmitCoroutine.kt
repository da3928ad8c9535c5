/*
 * Emits one Unit on sharedEvents, which drops it when nobody collects.
 */
package app.dispatch8

internal suspend fun SharedProfileViewModel.EventEmitCoroutine() {
    sharedEvents.emit(Unit)
}
