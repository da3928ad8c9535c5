/*
 * Each branch clears the other two buttons before telling the view model, so exactly one option
 * looks selected on the card when the choice is sent.
 */
package app.profile.cards

import app.profile.sound.SoundPersonalizationViewModel
import app.profile.sound.SoundValue
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment

// Marks the tapped sound option as selected; [id] picks softer, recommended or richer
internal class SoundPersonalizationOptionLambda(
  private val fragment: SoundPersonalizationCardFragment,
  private val viewModel: SoundPersonalizationViewModel,
  private val id: Int,
) : () -> Unit {

  override fun invoke() {
    when (id) {
      0 -> {
        // The binding is read at tap time, not at construction, so the lambda uses whatever
        // binding the fragment holds then.
        val binding = fragment.binding
        binding.buttonSofter.isSelected = true
        binding.buttonRecommended.isSelected = false
        binding.buttonRicher.isSelected = false
        viewModel.selectSoundValue(SoundValue.SOFTER)
      }
      1 -> {
        val binding = fragment.binding
        binding.buttonSofter.isSelected = false
        binding.buttonRecommended.isSelected = true
        binding.buttonRicher.isSelected = false
        viewModel.selectSoundValue(SoundValue.RECOMMENDED)
      }
      else -> {
        val binding = fragment.binding
        binding.buttonSofter.isSelected = false
        binding.buttonRecommended.isSelected = false
        binding.buttonRicher.isSelected = true
        viewModel.selectSoundValue(SoundValue.RICHER)
      }
    }
  }
}
