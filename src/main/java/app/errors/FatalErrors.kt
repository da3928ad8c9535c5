package app.errors

/** Errors that must never be swallowed by a catch-all handler. */
object FatalErrors {

    /** Rethrows [error] when it is a virtual machine error, a thread death or a linkage error. */
    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        when (error) {
            is VirtualMachineError -> throw error
            is ThreadDeath -> throw error
            is LinkageError -> throw error
        }
    }
}
