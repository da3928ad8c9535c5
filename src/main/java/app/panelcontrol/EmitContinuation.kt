package app.panelcontrol

/**
 * The panel's current state: no experience opened (DefaultPanelProvider) or the opened
 * experience (Experience).
 */
interface EmitContinuation
