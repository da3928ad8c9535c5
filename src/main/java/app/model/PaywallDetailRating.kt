/*
 * One review as a numeric rating plus a comment, compared by value.
 */
package app.model

data class PaywallDetailRating(val rating: Int, val comment: String)
