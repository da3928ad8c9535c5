/*
 * Redirection that carries a campaign id; equality comes from the id.
 */
package app.store

data class Campaign(val id: String): Redirection
