/*
 * Runs each base-class pool operation while holding lock, so reading size and writing the array
 * happen as one step across threads.
 */
package app.pool

class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
  @JvmField
  val lock = Any()

  override fun acquire(): Any? = synchronized(lock) { super.acquire() }

  override fun recycle(instance: Any?) = synchronized(lock) { super.recycle(instance) }

  override fun tryRecycle(instance: Any): Boolean =
      synchronized(lock) { super.tryRecycle(instance) }
}
