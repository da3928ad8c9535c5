/*
 * Redirection that targets an experience by its id.
 */
package app.store

data class Experience(
  val id: String
): Redirection
