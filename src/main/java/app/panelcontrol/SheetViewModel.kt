package app.panelcontrol

/** The brand-space button was pressed: the panel opens the brand-space sheet. */
data object SheetViewModel : HearingModesViewModel
