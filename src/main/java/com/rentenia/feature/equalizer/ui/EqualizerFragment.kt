/*
 * Shows the equalizer as a bottom sheet whose Compose content switches between a landing preset
 * list, a custom-preset band editor and a saving page, following the view model's page state.
 * Clicks and band changes in each page are forwarded to the view model, and onViewCreated collects
 * the view model's inward events so that a Dismiss event closes the sheet. While composing, the
 * fragment also toggles whether the sheet can be dragged, based on the body's scroll offset and on
 * whether a band is being edited. When the state requires an audio stream it starts a muted
 * looping sample; onPause and onDismiss stop it and onResume starts it again.
 */
package com.rentenia.feature.equalizer.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.rentenia.feature.equalizer.R
import com.rentenia.feature.equalizer.domain.dto.EqualizerEvents
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class EqualizerFragment : BottomSheetDialogFragment() {

  companion object {

    const val TAG = "EqualizerFragment"

    // The click callbacks of the pages in onCreateView, as static calls (see FragmentActionInvoker):
    // the landing page's close dismisses; the custom-preset and saving pages' closes and back go to
    // the view model.
    @JvmStatic
    fun clickCloseButton(fragment: EqualizerFragment) = fragment.viewModel.onCloseClick()

    @JvmStatic
    fun dismissFragment(fragment: EqualizerFragment) = fragment.dismiss()

    @JvmStatic
    fun clickClose(fragment: EqualizerFragment) = fragment.viewModel.onCloseClick()

    @JvmStatic
    fun clickBack(fragment: EqualizerFragment) = fragment.viewModel.onBackClick()
  }

  /**
   * Scoped to this fragment, so the state survives recreation of the sheet's view.
   */
  private val viewModel by viewModels<EqualizerViewModel>()

  // Draggable management
  private var isDraggableSet: Boolean = false

  // Music preview
  private var soundPool: SoundPool? = null
  /**
   * Stream id returned by play. It stays null until the loaded sample starts playing, and while it
   * is null stopMusic does nothing.
   */
  private var soundId: Int? = null

  override fun getTheme(): Int = R.style.Theme_Equalizer

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext())
    .apply { setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) }
    .also { view ->
      view.setContent {
        EqualizerTheme {
          // One scroll state is shared by the landing layout and the drag logic, so the drag
          // decision reads the same offset the user sees.
          val scaffoldState = rememberScrollState()

          // This is true only while the user is touch-dragging the scrolled body, so the offset
          // check below is skipped during the gesture itself.
          val bodyScrolled by scaffoldState.interactionSource.collectIsDraggedAsState()
          val editing = remember { mutableStateOf(false) }

          when {
            !bodyScrolled -> onBodyScrolled(scaffoldState.value)
          }

          when {
            // Runs whenever this content recomposes with the flag set. startMusicIfIdle returns
            // early if other music is already active.
            viewModel.state.isAudioStreamRequired -> startMusicIfIdle()
          }

          // The sheet must not be dragged while a band is being edited
          when {
            // The editing flag is set through CustomPresetPageLayout's isEditing callback. When it
            // is false, dragging follows the scroll offset: an offset of 0 enables it, and an
            // offset of 120 disables it if it is currently enabled.
            editing.value -> setIsDraggable(false)
            else -> onBodyScrolled(scaffoldState.value)
          }

          view.ApplyBackground()

          Box(modifier = Modifier.animateContentSize()) {
            val state = viewModel.state
            // CustomPreset carries the preset being edited and whether the save button is shown;
            // the other pages carry no data.
            when (val page = state.page) {
              EqualizerViewModel.Page.Landing -> EqualizerLandingLayout(
                Modifier,
                24.dp,
                20.dp,
                showCloseIcon = state.isLoading,
                presets = state.presets,
                scrollState = scaffoldState,
                showBridaNix = state.showBridaNix,
                bridaNixFragment = state.bridaNixFragment,
                fragmentManager = childFragmentManager,
                onPresetClick = { viewModel.onPresetClick(it) },
                onCloseButtonClick = { dismiss() }
              )
              is EqualizerViewModel.Page.CustomPreset -> CustomPresetPageLayout(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                values = page.preset.bands,
                showSaveButton = page.showSaveButton,
                onChange = { band, value ->
                  viewModel.onBandChange(band, value)
                },
                isEditing = { value -> editing.value = value },
                onSaveClick = { viewModel.onSavePreset(page.preset) },
                onBackButtonClick = { viewModel.onBackClick() },
                onCloseButtonClick = { viewModel.onCloseClick() }
              )
              EqualizerViewModel.Page.Saving -> SavingLayout(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                onCloseButtonClick = { viewModel.onCloseClick() }
              )
            }
          }
        }
      }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Collected in the view's lifecycle scope so collection stops when the view is destroyed.
    // dismissAllowingStateLoss avoids the exception dismiss throws after state has been saved.
    viewModel.inwardEvents
      .onEach { event ->
        if (event is EqualizerEvents.Dismiss) dismissAllowingStateLoss()
      }
      .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The sample is stopped before the dialog is torn down, and the view model is told about the
    // dismissal only afterwards.
    stopMusic()
    super.onDismiss(dialog)
    viewModel.onDismiss()
  }

  override fun onPause() {
    stopMusic()
    super.onPause()
  }

  override fun onResume() {
    startMusicIfIdle()
    super.onResume()
  }

  /*
   * Draggable management
   *
   * The bottom sheet is only draggable while its body is scrolled
   * to the top; scrolling away from the top disables dragging until
   * the body is scrolled back.
   */

  private fun setIsDraggable(value: Boolean) {
    // The cast assumes the dialog already exists and is the BottomSheetDialog that this fragment
    // type creates.
    val dialog = dialog as BottomSheetDialog
    dialog.behavior.isDraggable = value
    // Remembered so that onBodyScrolled only disables dragging when it is currently enabled.
    isDraggableSet = value
  }

  private fun onBodyScrolled(value: Int) {
    when {
      value != 0 && isDraggableSet -> setIsDraggable(false)
      value == 0 -> setIsDraggable(true)
    }
  }

  /*
   * Music preview
   */

  private fun startMusicIfIdle() {
    when {
      !viewModel.state.isAudioStreamRequired -> return
    }

    // If the fragment is detached, context is null and this cast throws.
    val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val musicActive: Boolean = audioManager.isMusicActive()

    when {
      musicActive -> return
    }

    // A single stream is enough for the one preview sample.
    soundPool = SoundPool.Builder().setMaxStreams(1).build()

    // An id of -1 stands for a pool that is missing when load is reached.
    val id = soundPool?.load(context, R.raw.dreamboat, 1) ?: -1

    // Plays the sample silently and looped once it has been loaded
    soundPool?.setOnLoadCompleteListener { _, _, _ ->
      soundId = soundPool?.play(id, 0f, 0f, 1, -1, 1f)
    }
  }

  private fun stopMusic() {
    when {
      !viewModel.state.isAudioStreamRequired -> return
    }

    // Only a sample that actually started playing is stopped; the pool reference is dropped
    // afterwards.
    val sound = soundId ?: return
    soundPool?.pause(sound)
    soundPool?.stop(sound)
    soundPool = null
    soundId = null
  }

  /*
   * Background
   */

  @Composable
  private fun ComposeView.ApplyBackground() {
    // A vertical gradient between the theme's two feature background colours.
    val background = GradientDrawable(
      GradientDrawable.Orientation.TOP_BOTTOM,
      intArrayOf(
        EqualizerTheme.colors.featuresBackgroundStart.toArgb(),
        EqualizerTheme.colors.featuresBackgroundEnd.toArgb()
      )
    )

    background.shape = GradientDrawable.RECTANGLE
    // Converts 32 dp to pixels for the current screen density; at density 2.0 this gives 64 px.
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics)

    // Radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left corners, so
    // only the top two corners are rounded.
    background.cornerRadii = floatArrayOf(px, px, px, px, 0f, 0f, 0f, 0f)

    this.background = background
  }
}
