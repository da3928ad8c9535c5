package app.guide

/** Hilt entry point of the guide screen (the activity component implements it); it declares no methods of its own. */
interface GuideFragmentEntryPoint
