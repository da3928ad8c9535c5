package app.store2

object LogHolder {
    /**
     * Delegates to Logger2.LOG, so that object must provide getValue.
     */
    val log: Logger2 by Logger2.LOG

    /** The log the SDK's network module (app/di4 NetworkModule) hands its client factories: the SDK's log. */
    fun getLog4(): Logger2 = log
}
