package resource

/** A held resource: `get` gives the value it holds. */
interface Resource<T> {
    fun get(): T
}
