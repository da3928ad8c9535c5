/*
 * Supplies the ViewModel factory when asked, not when it is built.
 */
package app.language

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryProvider(
  private val owner: ComposeDialogFragment,
  private val ownerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  /**
   * Uses the provided owner's default factory if that owner has one, and otherwise falls back to
   * the fragment's own default factory.
   */
  override fun invoke(): ViewModelProvider.Factory =
    ((ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: owner.defaultViewModelProviderFactory)
}
