/*
 * Manifest entry pairing a description with an image URL, compared by value.
 */
package app.model

data class PaywallDetailManifest(val description: String, val imageUrl: String)
