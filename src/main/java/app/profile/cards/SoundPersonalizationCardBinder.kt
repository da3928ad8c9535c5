/*
 * Builds the sound personalization card's binding from an inflated view by looking up thirteen
 * required children one after another, each lookup nested inside the success of the one before.
 * The found views and the root CardView are passed to the binding's constructor. The first missing
 * child ends the chain and falls through to a single exception. A shared stateless instance is
 * kept in the companion object.
 */
package app.profile.cards

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentSoundPersonalizationCardBinding
import io.mimi.sdk.profile.personalized.MimiPlayerView
import io.mimi.sdk.testflow.shared.ThumbColorableSeekBar

internal class SoundPersonalizationCardBinder :
  (View) -> MimiFragmentSoundPersonalizationCardBinding {

  override fun invoke(viewId: View): MimiFragmentSoundPersonalizationCardBinding {
    // [id] always names the view about to be looked up. Because it is reassigned before every
    // lookup, it still holds the unfound ID when the chain stops. For example, it is
    // R.id.flat_card_switch if the seek bar and player exist but the switch does not.
    var id = R.id.button_recommended
    val buttonRecommended = ViewBindings.findChildViewById<ImageButton>(viewId, R.id.button_recommended)
    if (buttonRecommended != null) {
      id = R.id.button_richer
      val buttonRicher = ViewBindings.findChildViewById<ImageButton>(viewId, R.id.button_richer)
      if (buttonRicher != null) {
        id = R.id.button_softer
        val buttonSofter = ViewBindings.findChildViewById<ImageButton>(viewId, R.id.button_softer)
        if (buttonSofter != null) {
          id = R.id.card_title_sound_personalization
          val cardTitle = ViewBindings.findChildViewById<TextView>(viewId, R.id.card_title_sound_personalization)
          if (cardTitle != null) {
            id = R.id.flat_card_slider
            // The slider is typed as a ThumbColorableSeekBar and the player as a MimiPlayerView. A
            // view of another type at these IDs fails the cast instead of counting as missing.
            val seekBar = ViewBindings.findChildViewById<ThumbColorableSeekBar>(viewId, R.id.flat_card_slider)
            if (seekBar != null) {
              id = R.id.flat_card_sound_player
              val recommendedEqPlayer = ViewBindings.findChildViewById<MimiPlayerView>(viewId, R.id.flat_card_sound_player)
              if (recommendedEqPlayer != null) {
                id = R.id.flat_card_switch
                val switch = ViewBindings.findChildViewById<SwitchCompat>(viewId, R.id.flat_card_switch)
                if (switch != null) {
                  id = R.id.heavy_back_neck_buttons_layout
                  val heavyBackNeckButtonsLayout =
                    ViewBindings.findChildViewById<LinearLayout>(viewId, R.id.heavy_back_neck_buttons_layout)
                  if (heavyBackNeckButtonsLayout != null) {
                    id = R.id.heavy_flat_neck_buttons_layout
                    val heavyFlatNeckButtonsLayout =
                      ViewBindings.findChildViewById<LinearLayout>(viewId, R.id.heavy_flat_neck_buttons_layout)
                    if (heavyFlatNeckButtonsLayout != null) {
                      // The cast happens before the remaining lookups, so a root that is not a
                      // CardView throws ClassCastException even when later children are missing.
                      val cardView: CardView = viewId as CardView
                      id = R.id.sound_personalization_title
                      // The sound personalization title must exist but is not kept in the binding.
                      if (ViewBindings.findChildViewById<TextView>(viewId, R.id.sound_personalization_title) != null) {
                        id = R.id.value_title_recommended
                        val valueTitleRecommended =
                          ViewBindings.findChildViewById<TextView>(viewId, R.id.value_title_recommended)
                        if (valueTitleRecommended != null) {
                          id = R.id.value_title_richer
                          val valueTitleRicher = ViewBindings.findChildViewById<TextView>(viewId, R.id.value_title_richer)
                          if (valueTitleRicher != null) {
                            id = R.id.value_title_softer
                            val valueTitleSofter = ViewBindings.findChildViewById<TextView>(viewId, R.id.value_title_softer)
                            if (valueTitleSofter != null) {
                              // cardView fills two constructor slots, the root and one more field,
                              // so both refer to the same view.
                              return MimiFragmentSoundPersonalizationCardBinding(
                                cardView,
                                buttonRecommended,
                                buttonRicher,
                                buttonSofter,
                                cardTitle,
                                seekBar,
                                recommendedEqPlayer,
                                switch,
                                heavyBackNeckButtonsLayout,
                                heavyFlatNeckButtonsLayout,
                                cardView,
                                valueTitleRecommended,
                                valueTitleRicher,
                                valueTitleSofter
                              )
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached for any missing child. getResourceName turns [id] into its full resource
    // name for the message.
    throw NullPointerException(
      "Missing required view with ID: ${viewId.resources.getResourceName(id)}"
    )
  }

  companion object {

    val instance = SoundPersonalizationCardBinder()
  }
}
