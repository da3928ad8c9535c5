/*
 * Shows the mute command setup as a bottom sheet built with Compose inside a ComposeView.
 * onCreateView reads the screen state and the assignment state and passes them to showContent,
 * along with callbacks into AssignCommandViewModel and dismiss(). showContent draws a header and a
 * text section, then either a shortcuts button or a command panel for INVOKE_MUTE, and it can also
 * embed a child fragment. onViewCreated first sets the target command on the assignment view
 * model, then collects the screen state flow for the life of the view. Both view models come from
 * viewModels(), so they are scoped to this fragment.
 */
package app.crosssell6

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.spacing.VerticalSpacer as BridaNixSpacer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.bluetooth.scan.ShortcutTextSection
import app.ui.QuariDexBottomSheetFragment
import app.rentenia.mi.ShortcutsButton
import app.store3.TargetCommandPanel
import app.audio7.FeatureHeader
import app.crosssell5.BridaNixKey
import app.store3.ComposeUtils
import app.store3.QuaroRenStyle as QuaroRenTheme
import app.touch.TouchCommand
import app.settings.ui2.AssignCommandViewModel
import app.settings.ui2.AssignState
import app.di12.AppContainer
import app.settings2.ShortcutsDestination

class MuteFragment : QuariDexBottomSheetFragment() {
  var initialized: Boolean = false

  /**
   * Both view models are created lazily on first access and belong to this fragment's
   * ViewModelStore, not to its view.
   */
  private val mainViewModel: ScreenViewModel by viewModels()

  private val muteViewModel: AssignCommandViewModel by viewModels()

  /**
   * The lazy of the screen view model for the close actions (DismissAction); it resolves to the
   * same fragment-scoped instance as [mainViewModel].
   */
  @JvmField
  val viewModel: Lazy<ScreenViewModel> = viewModels()

  /**
   * Returns a fixed style resource id, which the dialog uses as its theme.
   */
  override fun getTheme(): Int = 2132083433

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val ctx = this@MuteFragment.requireContext()
    val composeView = ComposeView(ctx)

    val fragment = this@MuteFragment

    // Disposes the composition when the fragment's view lifecycle is destroyed, so the composition
    // does not outlive the view it draws into.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

    composeView.setContent {
      // This runs inside the composition because the colours come from a composable call, so the
      // background drawable is rebuilt on every recomposition.
      fragment.applyGradientBackground(composeView)
      // The cast requires the screen state to be a BridaNixState, and any other type throws.
      val state = mainViewModel.state.value as BridaNixState
      val assignState = muteViewModel.state
      // A gesture slot tapped (or confirmed in the reassignment dialog) is selected; the dialog's
      // confirmation reassigns it, a first tap asks for the reassignment.
      fragment.showContent(
        state.showBridaNix,
        state.bridaNixFragment,
        state.showShortcuts,
        { AppContainer.plugins.open(ShortcutsDestination) },
        WindowInsets(0),
        assignState,
        { dismiss() },
        { muteViewModel.dismissReassignmentDialog() },
        {},
        {},
        {},
        {
          // The Int receiver is the tapped slot's index, so a tap on index 2 selects
          // destinations[2]. The state is replaced before the command call so the selection is
          // already set when that call runs. The branch reads showReassignmentDialog from the
          // assignState captured in this composition, not from the replaced state.
          muteViewModel.replaceState(assignState.copy(selectedDestination = assignState.destinations[this]))
          if (assignState.showReassignmentDialog) muteViewModel.reassignCommand() else muteViewModel.assignCommand()
        },
      )
    }

    return composeView
  }

  @Composable
  fun applyGradientBackground(view: ComposeView) {
    // The top and bottom colours of the gradient come from the current theme colours.
    val colors = ComposeUtils.currentQuaroRenColors()

    val colorList = intArrayOf(
      colors.gradientStart.toArgb(),
      colors.gradientEnd.toArgb()
    )

    val shape = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorList)

    shape.shape = GradientDrawable.RECTANGLE
    // Converts 32dp to pixels for the current density, so at density 2.0 the radius is 64px. The
    // eight-value cornerRadii array holds x,y pairs for top-left, top-right, bottom-right and
    // bottom-left, so only the first four values get the radius.
    val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, view.resources.displayMetrics)

    // Only the top corners of the sheet are rounded.
    shape.cornerRadii =
      floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    view.background = shape
  }

  @Composable
  fun showContent(
    showBridaNix: Boolean,
    bridaNixFragment: BridaNixKey?,
    showShortcuts: Boolean,
    onBridaNixDone: () -> Unit,
    trainingState: WindowInsets,
    assignState: AssignState,
    onBindReassignCommandSave: () -> Unit,
    onBindReassignCommandCancel: (Any?) -> Unit,
    onShowGide: () -> Unit,
    onHideGuide: () -> Unit,
    onStartTraining: () -> Unit,
    onStartAssignCommand: Int.() -> Unit,
  ) {
    val colors = ComposeUtils.currentQuaroRenColors()
    Column(
      modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      val title = stringResource(2132017751)
      // The close icon calls onBindReassignCommandSave, which MuteFragment fills with dismiss().
      FeatureHeader(
        title = title,
        titleColor = colors.text,
        titleIcon = painterResource(ComposeUtils.icons.header),
        backgroundColor = QuaroRenTheme.colors.panel.background,
        contentColor = QuaroRenTheme.colors.panel.foreground,
        closeIcon = painterResource(ComposeUtils.icons.close),
        accentColor = QuaroRenTheme.extendedColors.panel.accent,
        onClose = onBindReassignCommandSave,
        closeContentDescription = stringResource(2132017184, title),
      )

      Box(contentAlignment = Alignment.Center) {
        Column(
          modifier = Modifier.windowInsetsPadding(trainingState),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          BridaNixSpacer(20.dp)
          ShortcutTextSection(
            Modifier.fillMaxWidth(1.0f),
            stringResource(2132017750),
            color = colors.text,
            style = QuaroRenTheme.typography.body,
            maxLines = Int.MAX_VALUE,
          )
          BridaNixSpacer(32.dp)

          // When showShortcuts is set, only a button that runs onBridaNixDone is shown. Otherwise
          // the assignment panel for INVOKE_MUTE takes its place.
          if (showShortcuts) {
            ShortcutsButton(
              QuaroRenTheme.colors.button.background,
              colors.accent,
              colors.text,
              { onBridaNixDone() },
            )
          } else {
            val command = TouchCommand.INVOKE_MUTE

            // The panel receives the whole assignState and forwards slot taps to
            // onStartAssignCommand. When MuteFragment is the caller, the guide and training
            // callbacks are empty lambdas.
            TargetCommandPanel(
              command,
              assignState,
              colors.accent,
              colors.accent,
              Color.Transparent,
              Color.Transparent,
              Color.Transparent,
              { onBindReassignCommandCancel(it) },
              { onShowGide() },
              { onStartTraining() },
              { onHideGuide() },
              onStartAssignCommand,
            )
          }

          // The child fragment is embedded only when a key is present and showBridaNix is true. If
          // either is missing, only the spacers are drawn.
          if (bridaNixFragment != null && showBridaNix) {
            BridaNixSpacer(40.dp)
            val containerId = rememberSaveable { View.generateViewId() }
            AndroidView(
              factory = { context ->
                FragmentContainerView(context).apply {
                  id = containerId
                  // The container gets its generated id before the transaction, because replace()
                  // finds its target by id; the id is kept across recreation so a restored child
                  // finds the same container. commit() is asynchronous, so the child fragment
                  // attaches after this returns.
                  val existing = childFragmentManager.findFragmentById(id)
                  // A fragment already in the container, such as one restored under the saved id,
                  // is removed with commitNow. This finishes the removal before the replace
                  // transaction is queued.
                  if (existing != null) {
                    childFragmentManager.beginTransaction().remove(existing).commitNow()
                  }
                  childFragmentManager.beginTransaction().replace(id, bridaNixFragment.fragment).commit()
                }
              },
            )
          }

          BridaNixSpacer(32.dp)
        }
      }
    }
  }

  companion object {
    @JvmField
    val touchCommand = TouchCommand.INVOKE_MUTE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Sets INVOKE_MUTE on the assignment view model each time the view is created, before screen
    // state collection starts.
    muteViewModel().applyTargetCommand(touchCommand)

    // Collection runs in the view lifecycle's coroutine scope, so it is cancelled when the view is
    // destroyed and starts again in the next onViewCreated.
    mainViewModel.stateFlow
      .onEach(ScreenStateCollector(this, null))
      .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
  }

  fun muteViewModel(): AssignCommandViewModel = this.muteViewModel
}
