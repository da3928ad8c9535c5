package events

/** The trigger event that app.SwitchableModuleAccess.sendTriggerEvent dispatches; it carries nothing. */
data object TriggerEvent
