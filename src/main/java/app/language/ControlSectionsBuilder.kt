/*
 * Turns each pair of the voice-control enabled flag and its command sections into the view model's
 * screen state. CommandType2 is the suspend function value that receives each pair and passes it,
 * with its properties, to buildControlSections. That function maps every section and command to
 * view states, then replaces the state once.
 */
package app.language

import app.command.StateAwareCommand
import app.command.StateAwareCommandSection
import app.command.VoiceControlProperties
import app.di12.AppContainer
import app.models.CommandSectionViewState
import app.models.VoiceControlCommandViewState
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

private fun buildControlSections(
  viewModel: VoiceControlViewModel,
  sectionsInfo: VoiceControlProperties,
  isEnabled: Boolean,
  sections: List<StateAwareCommandSection>,
) {
  val commandSections = sections.map { section ->
    val screen = viewModel.screenLazy.value
    val language = VoiceLanguage(
      name = ble.DeviceBleManager.getInstance().appKitDevice.getDeviceInfo().language,
    )
    CommandSectionViewState(
      sectionName = section.name,
      commands = (section.commands as List<StateAwareCommand>).map { command ->
        val localizedTexts = screen.commandsResourcesViewStateMapper.mapCommand(
          wakeword = command.wakeWord,
          commandId = command.command,
          language = language
        )
        VoiceControlCommandViewState(
          localizedTexts = localizedTexts,
          command = command.command,
          isEnabled = command.isEnabled,
        )
      },
    )
  }
  val state = viewModel.state.value
  // Fields not named here, such as showUpgrade, keep their previous values. For example, enabled
  // false with showWarnings true shows the warning, while enabled true hides it.
  viewModel.state.value = state.copy(
    isLoading = false,
    isEnabled = isEnabled,
    commands = commandSections,
    showWarning = !isEnabled && sectionsInfo.showWarnings,
    showVoiceIdButton = false,
    )
}

/**
 * The step that the voice-control view model combines its two flows with: whether voice control is
 * on (the recognizer's state) and the command sections; each pair rebuilds the screen's command
 * list from the voice-control [properties].
 */
internal class CommandType2(
    private val viewModel: VoiceControlViewModel,
    private val properties: VoiceControlProperties,
) : suspend (Boolean, List<StateAwareCommandSection>) -> Unit {

    override suspend fun invoke(isEnabled: Boolean, sections: List<StateAwareCommandSection>) =
        buildControlSections(viewModel, properties, isEnabled, sections)
}
