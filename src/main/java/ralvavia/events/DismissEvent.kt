package ralvavia.events

/**
 * The smart-calls experience's close event: published on the smart-calls wiring's event buffer
 * (viewmodel.AppDependencies.observeEventsUseCase), whose events the open headset settings sheet
 * (app.settings2.HeadsetSettingsFragment) dismisses on.
 */
object DismissEvent
