package billingmappers

import com.android.billingclient.api.BillingResult

/** A Play Billing call that did not answer OK: its [responseCode] and the store's message. */
class BillingException(val responseCode: Int, message: String?) : Exception(message)

object BillingExceptions {
    /** The error a billing result stands for. */
    @JvmStatic
    fun fromResult(result: BillingResult): BillingException =
        BillingException(result.responseCode, "Billing error ${result.responseCode}: ${result.debugMessage}")
}
