package session

import activity.ActivityProvider
import android.content.Context
import billing.StoreBillingClient
import billingmappers.BillingExceptions
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the connection to the Play Store's billing service: [awaitClient] gives a connected
 * client, connecting first when needed, and fails with the store's error when the service cannot
 * be reached. Purchase updates go to [purchasesUpdatedListener].
 */
class PurchaseSessionStore(
    private val context: Context,
    val activityProvider: ActivityProvider,
) {
    /** Told of every purchases update the store sends. */
    var purchasesUpdatedListener: PurchasesUpdatedListener? = null

    /** When true, the purchase cache's clearSession leaves the connection open. */
    var keepConnection: Boolean = false

    /** The connection of the last connected client; closing it ends that billing connection. */
    var client: BillingConnection? = null
    private val mutex = Mutex()

    suspend fun awaitClient(): BillingClient = mutex.withLock {
        client?.billingClient?.takeIf { it.isReady } ?: connect().also { client = BillingConnection(it) }
    }

    private suspend fun connect(): BillingClient = suspendCancellableCoroutine { continuation ->
        // The Play Store's billing service can't be had here: the client is the billing stand-in's
        // (stubs/billing), which answers unpaid.
        val newClient = StoreBillingClient { result, purchases -> purchasesUpdatedListener?.onPurchasesUpdated(result, purchases) }
        newClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (!continuation.isActive) return
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(newClient)
                } else {
                    newClient.endConnection()
                    continuation.resumeWithException(BillingExceptions.fromResult(result))
                }
            }

            override fun onBillingServiceDisconnected() {
                if (continuation.isActive) {
                    val result = BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                        .setDebugMessage("Billing service disconnected")
                        .build()
                    continuation.resumeWithException(BillingExceptions.fromResult(result))
                }
            }
        })
    }
}

/** A connected billing client; [close] ends its connection to the billing service. */
class BillingConnection(val billingClient: BillingClient) : java.io.Closeable {
    override fun close() = billingClient.endConnection()
}
