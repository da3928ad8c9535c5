/*
 * Renders each sound state with a SoundPersonalizationStateRenderer. collectLatest cancels a
 * render still running when a newer state arrives.
 */
package app.profile.cards

import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment
import kotlinx.coroutines.flow.collectLatest

internal class SoundPersonalizationCollector(
  private val fragment: SoundPersonalizationCardFragment,
) : suspend () -> Unit {

  override suspend fun invoke() {
    val viewModel = fragment.soundViewModel
    viewModel.soundState.collectLatest(SoundPersonalizationStateRenderer(fragment))
  }
}
