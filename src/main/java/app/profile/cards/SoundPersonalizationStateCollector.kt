/*
 * Ignores the given scope and suspends on the sound view model's refreshUser, returning once that
 * call completes.
 */
package app.profile.cards

import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment
import kotlinx.coroutines.CoroutineScope

internal class SoundPersonalizationStateCollector(
  private val fragment: SoundPersonalizationCardFragment,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.soundViewModel.refreshUser()
  }
}
