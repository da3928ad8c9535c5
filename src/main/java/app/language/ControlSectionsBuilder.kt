package app.language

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
    // The language comes from the connected device's info and is rebuilt for each section.
    val language = VoiceLanguage(
      languageCode = AppContainer.getDevice().connectedDevice.deviceInfo.languageCode,
    )
    CommandSectionViewState(
      sectionName = section.name,
      commands = section.commands.map { command ->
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
  // Replaces all command sections and clears loading; the warning shows only when disabled and
  // warnings are enabled.
  viewModel.state.value = state.copy(
    isLoading = false,
    isEnabled = isEnabled,
    commands = commandSections,
    showWarning = !isEnabled && sectionsInfo.showWarnings,
    showVoiceIdButton = false,
    )
}
