package lifecycle

/** Something that frees what it holds when released. */
interface Resettable {
    fun release()
}
