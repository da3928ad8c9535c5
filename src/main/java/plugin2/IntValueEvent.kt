package plugin2

/**
 * A plug-in event carrying [value] and an int [code]: GattCallbackTask kind 10 passes the feature
 * and its status; the upgrade and notifier dispatchers pass their value and an event number.
 */
class IntValueEvent(val value: Any?, val code: Int)
