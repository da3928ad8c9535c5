/*
 * Paywall content for one app, bundle and language. The generated equals and hash cover every
 * field, including the current contents of its mutable lists.
 */
package app.model

data class PaywallDetail(
    val appId: String,
    val bundleId: String,
    val language: String,
    val productName: String,
    val title: String,
    val subtitle: String,
    val titleImageUrl: String,
    val publisherImageUrl: String?,
    val manifest: ArrayList<PaywallDetailManifest>,
    val preview: ArrayList<PaywallDetailPreview>,
    val review: ArrayList<PaywallDetailRating>,
)
