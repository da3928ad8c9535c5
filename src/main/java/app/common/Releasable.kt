package app.common

/** An object that frees what it holds when its lifecycle owner is destroyed (LifecycleEventDispatcher kind 1). */
interface Releasable {
    fun release()
}
