/*
 * Returns the same fragment it was given each time it is invoked.
 */
package app.language

internal class OwnerProvider(
  private val owner: ComposeDialogFragment,
) : Function0<ComposeDialogFragment> {
  override fun invoke(): ComposeDialogFragment = owner
}
