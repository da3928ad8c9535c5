package app.panelcontrol

/** The panel's current state is the interface EmitContinuation.kt declares (DefaultPanelProvider or an opened Experience). */
typealias PanelState = EmitContinuation
