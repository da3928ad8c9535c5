/*
 * Forwards appDetailsUrl to owner.restore and suspends until it returns.
 */
package app.paywall.detail

internal class RestoreJob(
    private val owner: PaywallDetailViewModel,
    private val appDetailsUrl: String,
) {
    suspend fun run() {
        owner.restore(appDetailsUrl)
    }
}
