/*
 * Preview item pairing an audio URL with an image URL, compared by value.
 */
package app.model

data class PaywallDetailPreview(val audioUrl: String, val imageUrl: String)
