package meter

/**
 * Runs [block] over and over. The loop only ends when [block] throws,
 * e.g. when a suspension inside it is cancelled.
 */
internal class LoopRunner(private val block: suspend () -> Unit) {

    suspend fun run() {
        // There is no wait here, so each block must suspend itself.
        while (true) {
            block()
        }
    }
}
