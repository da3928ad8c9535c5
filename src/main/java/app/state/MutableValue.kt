package app.state

/** A value held as Compose state: reading `value` subscribes, writing it recomposes readers. */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
