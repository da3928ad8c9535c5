package app.state5

/**
 * Applies an update to the owner's current state, logs the change,
 * notifies [StateObservable.onUpdate] and publishes the new value.
 */
class UpdateAction(
    private val owner: StateObservable,
    private val reason: String?
) : ((Any?) -> Any?) -> Unit {
    override fun invoke(update: (Any?) -> Any?) {
        val updateReason = reason ?: "unspecified"
        val oldValue = owner.state.value
        val newValue = update(oldValue)
        owner.log("UPDATE(reason=$updateReason)", "Previous: $oldValue -> Updated: $newValue")
        // onUpdate sees the new value before collectors do; its return value is discarded.
        owner.onUpdate?.invoke(newValue)
        owner.state.value = newValue
    }
}
