package app.store2

object LogHolder {
    /**
     * Delegates to Logger2.LOG, so that object must provide getValue.
     */
    val log: Logger2 by Logger2.LOG
}
