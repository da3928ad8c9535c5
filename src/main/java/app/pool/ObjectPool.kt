/*
 * Keeps up to maxSize reusable instances in a fixed array used as a stack: recycle pushes at index
 * size and acquire pops the top entry, nulling its slot.
 */
package app.pool

open class ObjectPool(maxSize: Int = 256) {

  @JvmField
  var size = 0

  @JvmField
  val pool: Array<Any?>

  init {
    if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
    pool = arrayOfNulls(maxSize)
  }

  open fun acquire(): Any? {
    return if (size > 0) {
      @Suppress("NAME_SHADOWING") val size = size - 1
      val instance = pool[size] as Any
      this.pool[size] = null
      this.size = size
      instance
    } else {
      null
    }
  }

  open fun recycle(instance: Any?) {
    @Suppress("NAME_SHADOWING") val size = size
    // When the pool is full, the instance is dropped without notice.
    if (size < pool.size) {
      pool[size] = instance
      this.size = size + 1
    }
  }

  open fun tryRecycle(instance: Any): Boolean {
    // Compares by identity, and only against the occupied slots.
    if (pool.take(size).find { it === instance } != null) {
      throw IllegalStateException("Already in the pool!")
    }
    val size = size
    return if (size < pool.size) {
      pool[size] = instance
      this.size = size + 1
      true
    } else {
      false
    }
  }
}
