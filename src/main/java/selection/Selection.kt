package selection

/** A selection; [selected] is null while nothing is selected. */
data class Selection(val selected: Any?)
