package app.lowlatency.event

/**
 * The low-latency experience's close event: posted on the low-latency wiring's event manager
 * (app.device.services.ServiceContainer.eventManagerRefProvider), whose events the open sheet
 * (app.ui.sheet.ComposeSheetFragment) dismisses on.
 */
object LowLatencyCloseEvent
