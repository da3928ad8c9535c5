package app.overview

/** Hilt entry point of the overview screen (the activity component implements it); it declares no methods of its own. */
interface OverviewFragmentEntryPoint
